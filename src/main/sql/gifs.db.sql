-- Asset database "gifs.db": the GIF section, copied by db/GifDataBaseHelper.
-- Built by tools/make-databases.py.
--
-- newgifscatdetail lists the GIF categories in viewid order. new = 0 rows point at an old
-- category (pageinfo.SubSectionId, GIFs in messages/messagedetails), new = 1 rows point at a
-- new one (newgifscat.catid, GIFs in newgifs/newgifsdetails). Every listed category has a
-- name, names are unique, and every category has GIFs.
-- messages.mid and newgifs.gid use separate ranges (100s and 500s): both are stored under
-- the preference key gif_<id>.

PRAGMA user_version = 1;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata (locale) VALUES ('en_US');

CREATE TABLE pageinfo (
    SubSectionId INTEGER PRIMARY KEY,
    subsectionName TEXT NOT NULL,
    sectionId TEXT NOT NULL,
    url TEXT NOT NULL,
    viewid INTEGER NOT NULL
);

CREATE TABLE messages (
    mid INTEGER PRIMARY KEY,
    message TEXT NOT NULL,
    lock INTEGER NOT NULL DEFAULT 0,
    favorite INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE messagedetails (
    mid INTEGER NOT NULL,
    SubSectionId INTEGER NOT NULL
);

CREATE TABLE newgifscat (
    catid INTEGER PRIMARY KEY,
    catname TEXT NOT NULL
);

CREATE TABLE newgifs (
    gid INTEGER PRIMARY KEY,
    favorite INTEGER NOT NULL DEFAULT 0,
    lock INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE newgifsdetails (
    gid INTEGER NOT NULL,
    catid INTEGER NOT NULL
);

CREATE TABLE newgifscatdetail (
    subcatid INTEGER NOT NULL,
    new INTEGER NOT NULL DEFAULT 0,
    viewid INTEGER NOT NULL
);

-- Old categories
INSERT INTO pageinfo (SubSectionId, subsectionName, sectionId, url, viewid) VALUES (11, 'Birthday Gifs', 'birthday', 'birthday-gifs', 1);
INSERT INTO pageinfo (SubSectionId, subsectionName, sectionId, url, viewid) VALUES (12, 'Good Morning Gifs', 'goodmorning', 'good-morning-gifs', 2);

INSERT INTO messages (mid, message, lock, favorite) VALUES (101, 'Happy birthday! Here is a cake just for you.', 0, 0);
INSERT INTO messages (mid, message, lock, favorite) VALUES (102, 'Balloons, candles and a big smile for your day.', 0, 0);
INSERT INTO messages (mid, message, lock, favorite) VALUES (103, 'A birthday dance, because you deserve it.', 1, 0);
INSERT INTO messages (mid, message, lock, favorite) VALUES (111, 'Good morning! Coffee is ready.', 0, 0);
INSERT INTO messages (mid, message, lock, favorite) VALUES (112, 'Rise and shine, the sun is waiting for you.', 1, 0);

INSERT INTO messagedetails (mid, SubSectionId) VALUES (101, 11);
INSERT INTO messagedetails (mid, SubSectionId) VALUES (102, 11);
INSERT INTO messagedetails (mid, SubSectionId) VALUES (103, 11);
INSERT INTO messagedetails (mid, SubSectionId) VALUES (111, 12);
INSERT INTO messagedetails (mid, SubSectionId) VALUES (112, 12);

-- New categories
INSERT INTO newgifscat (catid, catname) VALUES (1, 'Funny Gifs');
INSERT INTO newgifscat (catid, catname) VALUES (2, 'Love Gifs');

INSERT INTO newgifs (gid, favorite, lock) VALUES (501, 0, 0);
INSERT INTO newgifs (gid, favorite, lock) VALUES (502, 0, 0);
INSERT INTO newgifs (gid, favorite, lock) VALUES (503, 0, 1);
INSERT INTO newgifs (gid, favorite, lock) VALUES (511, 0, 0);
INSERT INTO newgifs (gid, favorite, lock) VALUES (512, 0, 1);

INSERT INTO newgifsdetails (gid, catid) VALUES (501, 1);
INSERT INTO newgifsdetails (gid, catid) VALUES (502, 1);
INSERT INTO newgifsdetails (gid, catid) VALUES (503, 1);
INSERT INTO newgifsdetails (gid, catid) VALUES (511, 2);
INSERT INTO newgifsdetails (gid, catid) VALUES (512, 2);

-- The GIF category list, in viewid order: new and old kinds mixed.
INSERT INTO newgifscatdetail (subcatid, new, viewid) VALUES (1, 1, 1);
INSERT INTO newgifscatdetail (subcatid, new, viewid) VALUES (11, 0, 2);
INSERT INTO newgifscatdetail (subcatid, new, viewid) VALUES (2, 1, 3);
INSERT INTO newgifscatdetail (subcatid, new, viewid) VALUES (12, 0, 4);
