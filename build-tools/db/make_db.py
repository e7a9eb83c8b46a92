#!/usr/bin/env python3
"""Writes the asset database: python3 build-tools/db/make_db.py src/main/assets/myDB.db
Tables come from the modules beside this file: nomen.py, verben.py, genus.py (each optional).
Each module defines TABLES = {name: "CREATE TABLE ..."} and ROWS = {name: [tuple, ...]}.
user_version stays 0 (DatabaseCopyHelper's SQLiteOpenHelper then sets its own 45)."""
import importlib, os, sqlite3, sys
here = os.path.dirname(os.path.abspath(__file__)); sys.path.insert(0, here)
out = sys.argv[1]
if os.path.exists(out): os.remove(out)
db = sqlite3.connect(out)
for name in ("nomen", "verben", "genus"):
    if not os.path.exists(os.path.join(here, name + ".py")): continue
    m = importlib.import_module(name)
    for table, sql in m.TABLES.items():
        db.execute(sql)
    for table, rows in m.ROWS.items():
        for r in rows:
            db.execute("INSERT INTO %s VALUES (%s)" % (table, ",".join("?" * len(r))), r)
db.commit(); db.execute("VACUUM"); db.close()
print("wrote", out)
