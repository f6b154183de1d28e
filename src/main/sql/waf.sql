-- Asset database "waf": the English messages database.
-- db/DataBaseHelper (and the old root DataBaseHelper) copy it to databases/<R.string.dbname>
-- whenever the device language is not one of the translated ones.
-- Built into src/main/assets/waf (or the build's assets folder) by tools/make-databases.py.
--
-- Categories are looked up by name: the new home by SubCategory.catt[catid] (LIKE ?), the old
-- root screens by their own catt list, whose ids they index by position, so every name that
-- either home or the old drawer opens as a subcategory list is a row: the 40 of the old catt list
-- in its order (Christmas, Love, Birthday, Words, Friendship, ... Women's Day), then Whatsapp,
-- which only the new home offers. Each category has its own pages: Christmas, Love, Birthday and
-- Words have several messages, every other category one page with one text message.
-- Premium pages have premium = 1 and are listed by pg_id descending.
-- message.image: '0' is a text message, '1' is an image message.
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
INSERT INTO category (c_id, category) VALUES (5, 'Friendship');
INSERT INTO category (c_id, category) VALUES (6, 'Flirty');
INSERT INTO category (c_id, category) VALUES (7, 'Good Morning');
INSERT INTO category (c_id, category) VALUES (8, 'Good Night');
INSERT INTO category (c_id, category) VALUES (9, 'Missing You');
INSERT INTO category (c_id, category) VALUES (10, 'Sorry');
INSERT INTO category (c_id, category) VALUES (11, 'New Year');
INSERT INTO category (c_id, category) VALUES (12, 'Thank You');
INSERT INTO category (c_id, category) VALUES (13, 'Sympathy');
INSERT INTO category (c_id, category) VALUES (14, 'Graduation');
INSERT INTO category (c_id, category) VALUES (15, 'Get Well Soon');
INSERT INTO category (c_id, category) VALUES (16, 'Good Luck');
INSERT INTO category (c_id, category) VALUES (17, 'Congratulations');
INSERT INTO category (c_id, category) VALUES (18, 'Anniversary');
INSERT INTO category (c_id, category) VALUES (19, 'Engagement');
INSERT INTO category (c_id, category) VALUES (20, 'Wedding');
INSERT INTO category (c_id, category) VALUES (21, 'Baby');
INSERT INTO category (c_id, category) VALUES (22, 'Valentine''s Day');
INSERT INTO category (c_id, category) VALUES (23, 'St. Patrick''s Day');
INSERT INTO category (c_id, category) VALUES (24, 'Easter');
INSERT INTO category (c_id, category) VALUES (25, 'Mother''s Day');
INSERT INTO category (c_id, category) VALUES (26, 'Father''s Day');
INSERT INTO category (c_id, category) VALUES (27, '4th Of July');
INSERT INTO category (c_id, category) VALUES (28, 'Diwali');
INSERT INTO category (c_id, category) VALUES (29, 'Halloween');
INSERT INTO category (c_id, category) VALUES (30, 'Veteran''s Day');
INSERT INTO category (c_id, category) VALUES (31, 'Thanks Giving');
INSERT INTO category (c_id, category) VALUES (32, 'Good Friday');
INSERT INTO category (c_id, category) VALUES (33, 'Prayers');
INSERT INTO category (c_id, category) VALUES (34, 'Inspirational');
INSERT INTO category (c_id, category) VALUES (35, 'Good Evening');
INSERT INTO category (c_id, category) VALUES (36, 'Farewell');
INSERT INTO category (c_id, category) VALUES (37, 'Thinking of You');
INSERT INTO category (c_id, category) VALUES (38, 'Good Day');
INSERT INTO category (c_id, category) VALUES (39, 'Breakup');
INSERT INTO category (c_id, category) VALUES (40, 'Women''s Day');
INSERT INTO category (c_id, category) VALUES (41, 'Whatsapp');

INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (101, 'Christmas Wishes', 'christmas-wishes', 0, 'Christmas', 'Christmas');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (102, 'Christmas Messages for Family', 'christmas-family', 0, 'Christmas', 'Christmas');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (201, 'Love Messages for Her', 'love-for-her', 0, 'Love', 'Love');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (202, 'Love Messages for Him', 'love-for-him', 0, 'Love', 'Love');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (301, 'Birthday Wishes for a Friend', 'birthday-friend', 0, 'Birthday', 'Birthday');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (302, 'Funny Birthday Messages', 'birthday-funny', 0, 'Birthday', 'Birthday');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (401, 'Kind Words', 'kind-words', 0, 'Words', 'Words');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (501, 'Friendship Messages', 'friendship-messages', 0, 'Friendship', 'Friendship');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (601, 'Flirty Messages', 'flirty-messages', 0, 'Flirty', 'Flirty');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (701, 'Good Morning Messages', 'good-morning-messages', 0, 'Good Morning', 'Good Morning');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (801, 'Good Night Messages', 'good-night-messages', 0, 'Good Night', 'Good Night');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (901, 'Missing You Messages', 'missing-you-messages', 0, 'Missing You', 'Missing You');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (1001, 'Sorry Messages', 'sorry-messages', 0, 'Sorry', 'Sorry');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (1101, 'New Year Messages', 'new-year-messages', 0, 'New Year', 'New Year');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (1201, 'Thank You Messages', 'thank-you-messages', 0, 'Thank You', 'Thank You');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (1301, 'Sympathy Messages', 'sympathy-messages', 0, 'Sympathy', 'Sympathy');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (1401, 'Graduation Messages', 'graduation-messages', 0, 'Graduation', 'Graduation');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (1501, 'Get Well Soon Messages', 'get-well-soon-messages', 0, 'Get Well Soon', 'Get Well Soon');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (1601, 'Good Luck Messages', 'good-luck-messages', 0, 'Good Luck', 'Good Luck');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (1701, 'Congratulations Messages', 'congratulations-messages', 0, 'Congratulations', 'Congratulations');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (1801, 'Anniversary Messages', 'anniversary-messages', 0, 'Anniversary', 'Anniversary');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (1901, 'Engagement Messages', 'engagement-messages', 0, 'Engagement', 'Engagement');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (2001, 'Wedding Messages', 'wedding-messages', 0, 'Wedding', 'Wedding');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (2101, 'Baby Messages', 'baby-messages', 0, 'Baby', 'Baby');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (2201, 'Valentine''s Day Messages', 'valentine-s-day-messages', 0, 'Valentine''s Day', 'Valentine''s Day');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (2301, 'St. Patrick''s Day Messages', 'st-patrick-s-day-messages', 0, 'St. Patrick''s Day', 'St. Patrick''s Day');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (2401, 'Easter Messages', 'easter-messages', 0, 'Easter', 'Easter');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (2501, 'Mother''s Day Messages', 'mother-s-day-messages', 0, 'Mother''s Day', 'Mother''s Day');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (2601, 'Father''s Day Messages', 'father-s-day-messages', 0, 'Father''s Day', 'Father''s Day');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (2701, '4th Of July Messages', '4th-of-july-messages', 0, '4th Of July', '4th Of July');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (2801, 'Diwali Messages', 'diwali-messages', 0, 'Diwali', 'Diwali');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (2901, 'Halloween Messages', 'halloween-messages', 0, 'Halloween', 'Halloween');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (3001, 'Veteran''s Day Messages', 'veteran-s-day-messages', 0, 'Veteran''s Day', 'Veteran''s Day');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (3101, 'Thanks Giving Messages', 'thanks-giving-messages', 0, 'Thanks Giving', 'Thanks Giving');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (3201, 'Good Friday Messages', 'good-friday-messages', 0, 'Good Friday', 'Good Friday');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (3301, 'Prayers Messages', 'prayers-messages', 0, 'Prayers', 'Prayers');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (3401, 'Inspirational Messages', 'inspirational-messages', 0, 'Inspirational', 'Inspirational');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (3501, 'Good Evening Messages', 'good-evening-messages', 0, 'Good Evening', 'Good Evening');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (3601, 'Farewell Messages', 'farewell-messages', 0, 'Farewell', 'Farewell');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (3701, 'Thinking of You Messages', 'thinking-of-you-messages', 0, 'Thinking of You', 'Thinking of You');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (3801, 'Good Day Messages', 'good-day-messages', 0, 'Good Day', 'Good Day');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (3901, 'Breakup Messages', 'breakup-messages', 0, 'Breakup', 'Breakup');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (4001, 'Women''s Day Messages', 'women-s-day-messages', 0, 'Women''s Day', 'Women''s Day');
INSERT INTO pageinfo (pg_id, pg_title, pg_url, premium, section, sectionid) VALUES (4101, 'Whatsapp Messages', 'whatsapp-messages', 0, 'Whatsapp', 'Whatsapp');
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
INSERT INTO categorydetails (c_id, sc_id) VALUES (5, 501);
INSERT INTO categorydetails (c_id, sc_id) VALUES (6, 601);
INSERT INTO categorydetails (c_id, sc_id) VALUES (7, 701);
INSERT INTO categorydetails (c_id, sc_id) VALUES (8, 801);
INSERT INTO categorydetails (c_id, sc_id) VALUES (9, 901);
INSERT INTO categorydetails (c_id, sc_id) VALUES (10, 1001);
INSERT INTO categorydetails (c_id, sc_id) VALUES (11, 1101);
INSERT INTO categorydetails (c_id, sc_id) VALUES (12, 1201);
INSERT INTO categorydetails (c_id, sc_id) VALUES (13, 1301);
INSERT INTO categorydetails (c_id, sc_id) VALUES (14, 1401);
INSERT INTO categorydetails (c_id, sc_id) VALUES (15, 1501);
INSERT INTO categorydetails (c_id, sc_id) VALUES (16, 1601);
INSERT INTO categorydetails (c_id, sc_id) VALUES (17, 1701);
INSERT INTO categorydetails (c_id, sc_id) VALUES (18, 1801);
INSERT INTO categorydetails (c_id, sc_id) VALUES (19, 1901);
INSERT INTO categorydetails (c_id, sc_id) VALUES (20, 2001);
INSERT INTO categorydetails (c_id, sc_id) VALUES (21, 2101);
INSERT INTO categorydetails (c_id, sc_id) VALUES (22, 2201);
INSERT INTO categorydetails (c_id, sc_id) VALUES (23, 2301);
INSERT INTO categorydetails (c_id, sc_id) VALUES (24, 2401);
INSERT INTO categorydetails (c_id, sc_id) VALUES (25, 2501);
INSERT INTO categorydetails (c_id, sc_id) VALUES (26, 2601);
INSERT INTO categorydetails (c_id, sc_id) VALUES (27, 2701);
INSERT INTO categorydetails (c_id, sc_id) VALUES (28, 2801);
INSERT INTO categorydetails (c_id, sc_id) VALUES (29, 2901);
INSERT INTO categorydetails (c_id, sc_id) VALUES (30, 3001);
INSERT INTO categorydetails (c_id, sc_id) VALUES (31, 3101);
INSERT INTO categorydetails (c_id, sc_id) VALUES (32, 3201);
INSERT INTO categorydetails (c_id, sc_id) VALUES (33, 3301);
INSERT INTO categorydetails (c_id, sc_id) VALUES (34, 3401);
INSERT INTO categorydetails (c_id, sc_id) VALUES (35, 3501);
INSERT INTO categorydetails (c_id, sc_id) VALUES (36, 3601);
INSERT INTO categorydetails (c_id, sc_id) VALUES (37, 3701);
INSERT INTO categorydetails (c_id, sc_id) VALUES (38, 3801);
INSERT INTO categorydetails (c_id, sc_id) VALUES (39, 3901);
INSERT INTO categorydetails (c_id, sc_id) VALUES (40, 4001);
INSERT INTO categorydetails (c_id, sc_id) VALUES (41, 4101);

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
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (21, 'A true friend is the best gift life can give. Thank you for being mine.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (22, 'Are you a magician? Every time I look at you, everyone else disappears.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (23, 'Good morning! May your coffee be strong and your day be bright.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (24, 'Good night. Sleep well and dream of all the good things tomorrow brings.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (25, 'The days are longer without you. I miss you.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (26, 'I am sorry. You mean more to me than being right.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (27, 'Happy New Year! May the coming year bring you health, joy and new beginnings.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (28, 'Thank you for your kindness. It meant more than you know.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (29, 'With deepest sympathy. May cherished memories bring you comfort.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (30, 'Congratulations, graduate! The future is yours to write.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (31, 'Get well soon. Rest, recover and come back stronger.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (32, 'Good luck! You have worked hard for this and you are ready.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (33, 'Congratulations on your success. You earned every bit of it.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (34, 'Happy anniversary! Here is to many more years of love and laughter.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (35, 'Congratulations on your engagement! Wishing you a lifetime of happiness together.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (36, 'Best wishes on your wedding day and for the life you build together.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (37, 'Welcome to the world, little one! Congratulations to the proud new parents.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (38, 'Happy Valentine''s Day to the one who holds my heart.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (39, 'Happy St. Patrick''s Day! May luck follow you wherever you go.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (40, 'Happy Easter! May this season fill your home with hope and joy.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (41, 'Happy Mother''s Day to the woman who taught me what love is.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (42, 'Happy Father''s Day to my hero and my first friend.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (43, 'Happy 4th of July! Enjoy the fireworks and the freedom.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (44, 'Happy Diwali! May the festival of lights brighten your life.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (45, 'Happy Halloween! Wishing you more treats than tricks.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (46, 'On Veteran''s Day we thank all who served for their courage.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (47, 'Happy Thanksgiving! I am thankful for you today and every day.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (48, 'On this Good Friday, may you find peace and hope.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (49, 'You are in my thoughts and prayers today.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (50, 'Believe you can and you are halfway there.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (51, 'Good evening! I hope your day ended with a smile.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (52, 'Farewell, and good luck in all that comes next. You will be missed.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (53, 'Just thinking of you, and wanted you to know.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (54, 'Have a good day! Make it a great one.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (55, 'Some things end so that better things can begin.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (56, 'Happy Women''s Day to every strong woman who makes the world better.', 0, '0', 0);
INSERT INTO message (msg_id, msg, favorite, image, lock) VALUES (57, 'Status: busy being happy. Leave a message.', 0, '0', 0);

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
INSERT INTO messagedetail (msg_id, pg_id) VALUES (21, 501);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (22, 601);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (23, 701);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (24, 801);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (25, 901);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (26, 1001);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (27, 1101);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (28, 1201);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (29, 1301);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (30, 1401);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (31, 1501);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (32, 1601);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (33, 1701);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (34, 1801);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (35, 1901);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (36, 2001);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (37, 2101);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (38, 2201);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (39, 2301);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (40, 2401);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (41, 2501);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (42, 2601);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (43, 2701);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (44, 2801);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (45, 2901);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (46, 3001);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (47, 3101);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (48, 3201);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (49, 3301);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (50, 3401);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (51, 3501);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (52, 3601);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (53, 3701);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (54, 3801);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (55, 3901);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (56, 4001);
INSERT INTO messagedetail (msg_id, pg_id) VALUES (57, 4101);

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
