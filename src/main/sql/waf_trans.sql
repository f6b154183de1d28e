-- Asset database "waf_trans" (the value of R.string.dbname): the translated messages database.
-- db/DataBaseHelper copies this asset when the device language is one of the translated ones
-- (fr, de, es, ...). One sample file serves every translated language; its texts are French.
-- Built by tools/make-databases.py.
--
-- LangCategory lists "select distinct(cat_trans) / distinct(cat) from message group by cat
-- order by msg_id": each cat is one block of consecutive msg_id values with one cat_trans, and
-- the 'Top 100' block has the lowest ids, so row 0 of that list is Top 100.
-- Row 0 opens the top100 table; the other rows open "message where cat = ?".
-- message.image: '0' is a text message, '1' is an image message.
-- top100.msg_id values are unique and all exist in message.

PRAGMA user_version = 1;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata (locale) VALUES ('en_US');

CREATE TABLE message (
    msg_id INTEGER PRIMARY KEY,
    msg TEXT NOT NULL,
    favorite INTEGER NOT NULL DEFAULT 0,
    image TEXT NOT NULL DEFAULT '0',
    cat TEXT NOT NULL,
    cat_trans TEXT NOT NULL,
    pg_url TEXT NOT NULL
);

CREATE TABLE top100 (
    msg_id INTEGER NOT NULL,
    lock INTEGER NOT NULL DEFAULT 0
);

INSERT INTO message (msg_id, msg, favorite, image, cat, cat_trans, pg_url) VALUES (1, 'Merci d''être là, tout simplement.', 0, '0', 'Top 100', 'Top 100', 'top-100');
INSERT INTO message (msg_id, msg, favorite, image, cat, cat_trans, pg_url) VALUES (2, 'Une pensée pour toi, avec le sourire.', 0, '1', 'Top 100', 'Top 100', 'top-100');
INSERT INTO message (msg_id, msg, favorite, image, cat, cat_trans, pg_url) VALUES (3, 'Passe une belle journée, tu le mérites.', 0, '0', 'Top 100', 'Top 100', 'top-100');
INSERT INTO message (msg_id, msg, favorite, image, cat, cat_trans, pg_url) VALUES (4, 'Je t''aime plus que les mots ne peuvent le dire.', 0, '0', 'Love', 'Amour', 'amour');
INSERT INTO message (msg_id, msg, favorite, image, cat, cat_trans, pg_url) VALUES (5, 'Avec toi, chaque jour est spécial.', 0, '1', 'Love', 'Amour', 'amour');
INSERT INTO message (msg_id, msg, favorite, image, cat, cat_trans, pg_url) VALUES (6, 'Mon endroit préféré, c''est à côté de toi.', 0, '0', 'Love', 'Amour', 'amour');
INSERT INTO message (msg_id, msg, favorite, image, cat, cat_trans, pg_url) VALUES (7, 'Joyeux anniversaire ! Profite bien de ta journée.', 0, '0', 'Birthday', 'Anniversaire', 'anniversaire');
INSERT INTO message (msg_id, msg, favorite, image, cat, cat_trans, pg_url) VALUES (8, 'Un an de plus et toujours aussi formidable.', 0, '1', 'Birthday', 'Anniversaire', 'anniversaire');
INSERT INTO message (msg_id, msg, favorite, image, cat, cat_trans, pg_url) VALUES (9, 'Bon anniversaire, et beaucoup de gâteau !', 0, '0', 'Birthday', 'Anniversaire', 'anniversaire');
INSERT INTO message (msg_id, msg, favorite, image, cat, cat_trans, pg_url) VALUES (10, 'Bonjour ! Que ta journée soit douce.', 0, '0', 'Good Morning', 'Bonjour', 'bonjour');
INSERT INTO message (msg_id, msg, favorite, image, cat, cat_trans, pg_url) VALUES (11, 'Un café, un sourire, et c''est parti. Bonjour !', 0, '0', 'Good Morning', 'Bonjour', 'bonjour');

-- Top 100: msg_id with the lock of its Top 100 entry (1 = locked until a reward).
INSERT INTO top100 (msg_id, lock) VALUES (1, 0);
INSERT INTO top100 (msg_id, lock) VALUES (2, 1);
INSERT INTO top100 (msg_id, lock) VALUES (3, 0);
INSERT INTO top100 (msg_id, lock) VALUES (5, 1);
