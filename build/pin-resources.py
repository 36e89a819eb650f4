#!/usr/bin/env python3
"""Pins the app's resources to the ids of the committed R.java.

  pin-resources.py R.java RES_DIR      writes RES_DIR/values/public.xml (every resource of R.java that
                                       exists under RES_DIR) and RES_DIR/values/ids.xml (the pinned ids)
  pin-resources.py --check R.java GEN RES_DIR  fails when aapt's R (GEN) gives a resource of RES_DIR
                                       another value than R.java (library names that R.java shares are skipped)
"""
import glob, os, re, sys

def r_values(path):
    out, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if m and kind != "styleable":
            out[(kind, m.group(1))] = int(m.group(2), 0)
    return out

VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "string-array": "array", "integer-array": "array", "array": "array", "bool": "bool",
              "integer": "integer", "plurals": "plurals"}

def existing(res):
    found = set()
    for d in glob.glob(os.path.join(res, "*")):
        base = os.path.basename(d).split("-")[0]
        for f in glob.glob(os.path.join(d, "*")):
            name = os.path.basename(f)
            if base == "values":
                if name in ("public.xml", "ids.xml"):
                    continue
                text = open(f, encoding="utf-8").read()
                for tag, nm in re.findall(r"<([\w-]+)\s[^>]*?name=\"([^\"]+)\"", text):
                    if tag in VALUE_TAGS and not nm.startswith("android:"):
                        found.add((VALUE_TAGS[tag], nm))
                for typ, nm in re.findall(r"<item\s+type=\"(\w+)\"\s+name=\"([^\"]+)\"", text):
                    found.add((typ, nm))
            else:
                found.add((base, name.split(".")[0]))
                if base in ("layout", "menu", "xml"):
                    text = open(f, encoding="utf-8", errors="replace").read()
                    found.update(("id", i) for i in re.findall(r"@\+id/(\w+)", text))
    return found

def main():
    if sys.argv[1] == "--check":
        want, got = r_values(sys.argv[2]), r_values(sys.argv[3])
        own = {(k, n.replace(".", "_")) for k, n in existing(sys.argv[4])}
        bad = [f"R.{k}.{n}: aapt {got[(k, n)]:#x}, R.java {want[(k, n)]:#x}"
               for (k, n) in sorted(own) if (k, n) in want and got.get((k, n)) != want[(k, n)]]
        if bad:
            sys.exit("resource ids differ from the committed R.java:\n" + "\n".join(bad))
        return
    ids, res = r_values(sys.argv[1]), sys.argv[2]
    have = {(k, n.replace(".", "_")): n for k, n in existing(res)}
    pins, declared = [], []
    for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        xml_name = have.get((kind, name))
        if xml_name is None:
            continue
        pins.append(f'    <public type="{kind}" name="{xml_name}" id="{value:#010x}"/>')
        if kind == "id":
            declared.append(f'    <item type="id" name="{name}"/>')
    head = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/pin-resources.py: the ids of the committed R.java. -->\n<resources>\n'
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    for fname, rows in (("public.xml", pins), ("ids.xml", declared)):
        text = head + "\n".join(rows) + ("\n" if rows else "") + "</resources>\n"
        path = os.path.join(res, "values", fname)
        if not os.path.exists(path) or open(path, encoding="utf-8").read() != text:
            open(path, "w", encoding="utf-8").write(text)

if __name__ == "__main__":
    main()
