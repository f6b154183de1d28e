-- Asset database "waf": the English messages database.
-- db/DataBaseHelper (and the old root DataBaseHelper) copy it to databases/<R.string.dbname>
-- whenever the device language is not one of the translated ones.
-- Built into src/main/assets/waf (or the build's assets folder) by tools/make-databases.py.
--
-- Categories are looked up by name (SubCategory.catt[catid], LIKE ?): Christmas (catid 5),
-- Love (7), Birthday (8), Words (13). The old root screens look them up in the order of their
-- own catt list (Christmas, Love, Birthday, Words, ...), so these four come first there too.
-- Premium pages have premium = 1 and are listed by pg_id descending.
-- message.image: a value containing '0' is a text message, '1' is an image message.
-- Each message belongs to exactly one page (the Top 100 and favourite lists rely on it).

PRAGMA user_version = 1;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata (locale) VALUES ('en_US');

CREATE TABLE category (
    c_id INTEGER PRIMARY KEY,
    category TEXT NOT NULL
);

CREATE TABLE categorydetails (
    c_id INTEGER NOT NULL,
    sc_id INTEGER NOT NULL
);

CREATE TABLE pageinfo (
    pg_id INTEGER PRIMARY KEY,
    pg_title TEXT NOT NULL,
    pg_url TEXT NOT NULL,
    premium INTEGER NOT NULL DEFAULT 0,
    section TEXT NOT NULL,
    sectionid TEXT NOT NULL
);

CREATE TABLE message (
    msg_id INTEGER PRIMARY KEY,
    msg TEXT NOT NULL,
    favorite INTEGER NOT NULL DEFAULT 0,
    image TEXT NOT NULL DEFAULT '0',
    lock INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE messagedetail (
    msg_id INTEGER NOT NULL,
    pg_id INTEGER NOT NULL
);

CREATE TABLE topmsg (
    msg_id INTEGER NOT NULL,
    lock INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE blogs (
    blogid INTEGER PRIMARY KEY,
    blogtitle TEXT NOT NULL,
    shorttext TEXT NOT NULL,
    blog TEXT NOT NULL
);

INSERT INTO category (c_id, category) VALUES (1, 'Christmas');
INSERT INTO category (c_id, category) VALUES (2, 'Love');
INSERT INTO category (c_id, category) VALUES (3, 'Birthday');
INSERT INTO category (c_id, category) VALUES (4, 'Words');

INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (101, 'Christmas Wishes', 'christmas-wishes', 0, 'Christmas', 'Christmas');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (102, 'Christmas Messages for Family', 'christmas-family', 0, 'Christmas', 'Christmas');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (201, 'Love Messages for Her', 'love-for-her', 0, 'Love', 'Love');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (202, 'Love Messages for Him', 'love-for-him', 0, 'Love', 'Love');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (301, 'Birthday Wishes for a Friend', 'birthday-friend', 0, 'Birthday', 'Birthday');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (302, 'Funny Birthday Messages', 'birthday-funny', 0, 'Birthday', 'Birthday');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (401, 'Kind Words', 'kind-words', 0, 'Words', 'Words');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (674, 'Premium Love Letters', 'premium-love-letters', 1, 'Premium Messages', 'Premium');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (690, 'Premium Birthday Poems', 'premium-birthday-poems', 1, 'Premium Messages', 'Premium');

INSERT INTO categorydetails (c_id, sc_id) VALUES (1, 101);
INSERT INTO categorydetails (c_id, sc_id) VALUES (1, 102);
INSERT INTO categorydetails (c_id, sc_id) VALUES (2, 201);
INSERT INTO categorydetails (c_id, sc_id) VALUES (2, 202);
-- A premium page linked to Love: the current helper leaves it out (premium = 0 filter).
INSERT INTO categorydetails (c_id, sc_id) VALUES (2, 674);
INSERT INTO categorydetails (c_id, sc_id) VALUES (3, 301);
INSERT INTO categorydetails (c_id, sc_id) VALUES (3, 302);
INSERT INTO categorydetails (c_id, sc_id) VALUES (4, 401);

INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (1, 'Merry Christmas! May your home be warm and your heart be light.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (2, 'Wishing you a calm and happy Christmas.', 0, '1', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (3, 'Peace, joy and good food this Christmas.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (4, 'Christmas is better with family. Thank you for being mine.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (5, 'Merry Christmas to the best family in the world.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (6, 'You make every ordinary day feel special.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (7, 'I love you more than words can say.', 0, '1', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (8, 'My favourite place is next to you.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (9, 'You are my calm in every storm.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (10, 'Thank you for loving me just as I am.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (11, 'Happy birthday, my friend! Have a great year ahead.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (12, 'Another year older and still my favourite friend.', 0, '1', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (13, 'Happy birthday! Do not count the candles, just enjoy the cake.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (14, 'A kind word can change someone''s whole day.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (15, 'Be kind. Everyone is fighting a battle you know nothing about.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (16, 'Every day with you is my favourite love letter.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (17, 'If I wrote down every reason I love you, the pages would never end.', 0, '0', 1);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (18, 'With all my love, today and always.', 0, '1', 1);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (19, 'A year has passed, a poem has grown: happy birthday to you.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (20, 'Roses are red, the cake is sweet, happy birthday, your year is complete.', 0, '0', 1);

INSERT INTO messagedetail (msg_id, pg_id) VALUES (1, 101);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (2, 101);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (3, 101);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (4, 102);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (5, 102);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (6, 201);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (7, 201);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (8, 201);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (9, 202);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (10, 202);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (11, 301);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (12, 301);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (13, 302);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (14, 401);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (15, 401);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (16, 674);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (17, 674);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (18, 674);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (19, 690);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (20, 690);

-- Top 100: msg_id with the lock of its Top 100 entry (1 = locked until a reward).
INSERT INTO topmsg (msg_id, lock) VALUES (1, 0);
INSERT INTO topmsg (msg_id, lock) VALUES (6, 0);
INSERT INTO topmsg (msg_id, lock) VALUES (7, 1);
INSERT INTO topmsg (msg_id, lock) VALUES (11, 0);
INSERT INTO topmsg (msg_id, lock) VALUES (14, 1);

-- At most four blogs: BlogActivity and DisplayBlogActivity have four header images.
INSERT INTO blogs (blogid, blogtitle, shorttext, blog) VALUES (1, '100 Questions to Ask Your Partner',
    '<p>Simple questions that start good conversations.</p>',
    '<h2>100 Questions to Ask Your Partner</h2><p>Ask about their favourite memory, their dream trip and the best advice they ever got.</p><p>Listen more than you talk.</p>');
INSERT INTO blogs (blogid, blogtitle, shorttext, blog) VALUES (2, 'Small Ways to Make Someone Smile',
    '<p>Little things that brighten a day.</p>',
    '<h2>Small Ways to Make Someone Smile</h2><p>Leave a short note, send a kind message or share a funny picture.</p><p>Small things add up.</p>');
INSERT INTO blogs (blogid, blogtitle, shorttext, blog) VALUES (3, 'Ways to Say I Love You',
    '<p>Saying it without saying it.</p>',
    '<h2>Ways to Say I Love You</h2><p>Make their coffee, remember what they told you and be there when it matters.</p>');
INSERT INTO blogs (blogid, blogtitle, shorttext, blog) VALUES (4, 'Keeping a Long Distance Relationship Close',
    '<p>Staying close when you are far apart.</p>',
    '<h2>Keeping a Long Distance Relationship Close</h2><p>Plan regular calls, share your day in photos and always have the next visit on the calendar.</p>');
