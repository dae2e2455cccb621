#!/usr/bin/env python3
"""Builds src/main/assets/databases/vendors.db, the MAC-vendor table the app opens with
Room's createFromAsset, from the IEEE registries that Debian's ieee-data package ships.

Rerun from the project's root after updating the registries:
    apt-get install -y ieee-data        # /usr/share/ieee-data/{oui,mam,oui36,iab}.csv
    python3 tools/build-vendors-db.py [registry-dir]
then commit the new vendors.db.

The schema, the room_master_table row and the user version are exactly what
db/VendorDatabase_Impl.kt creates and expects (schema version 1), so Room opens the copy
without migrating. Prefixes are upper-case hex without separators: 6 digits for MA-L,
7 for MA-M, 9 for MA-S and IAB. Where a registry lists one prefix twice, the first row wins.
"""
import csv, os, sqlite3, sys

SRC = sys.argv[1] if len(sys.argv) > 1 else "/usr/share/ieee-data"
OUT = "src/main/assets/databases/vendors.db"
IDENTITY_HASH = "9a4f0a88332759e33d2a16761f525664"  # VendorDatabase_Impl's identity hash

os.makedirs(os.path.dirname(OUT), exist_ok=True)
if os.path.exists(OUT):
    os.remove(OUT)
db = sqlite3.connect(OUT)
db.execute("CREATE TABLE IF NOT EXISTS `Vendor` (`macPrefix` TEXT NOT NULL, `vendorName` TEXT NOT NULL, PRIMARY KEY(`macPrefix`))")
db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", (IDENTITY_HASH,))
for name in ("oui.csv", "mam.csv", "oui36.csv", "iab.csv"):
    with open(os.path.join(SRC, name), encoding="utf-8", newline="") as f:
        rows = [(r["Assignment"].strip().upper(), r["Organization Name"].strip()) for r in csv.DictReader(f)]
    db.executemany("INSERT OR IGNORE INTO Vendor (macPrefix, vendorName) VALUES (?, ?)", rows)
db.execute("PRAGMA user_version = 1")
db.commit()
count = db.execute("SELECT count(*) FROM Vendor").fetchone()[0]
db.execute("VACUUM")
db.close()
print(f"{OUT}: {count} prefixes")
