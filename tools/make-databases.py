#!/usr/bin/env python3
"""Builds the asset databases from their SQL text.

usage: make-databases.py <sql folder> <out assets folder>

Each <name>.sql in the sql folder becomes the SQLite file <out assets folder>/<name> (the asset
name is the file name minus ".sql", e.g. waf.sql -> waf, gifs.db.sql -> gifs.db). An existing file
is overwritten. The same SQL gives the same file.
"""
import os
import sqlite3
import sys


def build(sql_path, db_path):
    with open(sql_path, encoding="utf-8") as f:
        script = f.read()
    tmp = db_path + ".tmp"
    if os.path.exists(tmp):
        os.remove(tmp)
    con = sqlite3.connect(tmp)
    try:
        con.executescript(script)
        con.commit()
    finally:
        con.close()
    os.replace(tmp, db_path)


def main():
    if len(sys.argv) != 3:
        sys.exit("usage: make-databases.py <sql folder> <out assets folder>")
    sql_dir, out_dir = sys.argv[1], sys.argv[2]
    os.makedirs(out_dir, exist_ok=True)
    for name in sorted(os.listdir(sql_dir)):
        if name.endswith(".sql"):
            build(os.path.join(sql_dir, name), os.path.join(out_dir, name[:-len(".sql")]))


if __name__ == "__main__":
    main()
