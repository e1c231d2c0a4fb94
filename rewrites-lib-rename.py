#!/usr/bin/env python3
"""Renames a made-up class to a library class of another simple name, where neither a plain import
rewrite nor a bridge type can do it (final library classes such as FocusRequester; interfaces whose
values come from the library such as Modifier). Each line of the TSV is OLD_FQN<TAB>NEW_FQN.
In .kt files the import becomes `import NEW_FQN as Old` (no body change). In .java files the import
becomes `import NEW_FQN;` and each whole-word Old in code lines becomes the new simple name (or the
new FQN where the file already imports another class of that simple name). Run from the repo root
BEFORE apply_rewrites.py; prints the number of Java body lines it changed."""
import os, re, sys
m = {}
for line in open(sys.argv[1]):
    line = line.rstrip("\n")
    if line and not line.startswith("#"):
        a, b = line.split("\t")[:2]
        m[a.strip()] = b.strip()
imp = re.compile(r"^import\s+([\w.$`]+)\s*;?\s*$", re.M)
files = body_lines = 0
for root in ("src/main/java", "src/pending/java"):
    for dp, _, fs in os.walk(root):
        for fn in fs:
            if not fn.endswith((".kt", ".java")):
                continue
            p = os.path.join(dp, fn)
            s = open(p, encoding="utf-8").read()
            olds = [o for o in imp.findall(s) if o.replace("`", "") in m]
            if not olds:
                continue
            if fn.endswith(".kt"):
                for o in olds:
                    s = re.sub(r"^import\s+" + re.escape(o) + r"[ \t]*$", "import %s as %s" % (m[o.replace("`", "")], o.split(".")[-1]), s, flags=re.M)
            else:
                imported = imp.findall(s)
                for o in olds:
                    new = m[o]
                    old_s, new_s = o.split(".")[-1], new.split(".")[-1]
                    clash = any(i.split(".")[-1] == new_s and i != new and i != o for i in imported)
                    repl = new if clash else new_s
                    s = re.sub(r"^import\s+" + re.escape(o) + r"[ \t]*;[ \t]*$", "import %s;" % new, s, flags=re.M)
                    out = []
                    for ln in s.split("\n"):
                        st = ln.lstrip()
                        if st.startswith(("import ", "//", "*", "/*")):
                            out.append(ln)
                            continue
                        parts = re.split(r'("(?:\\.|[^"\\])*")', ln)
                        for k in range(0, len(parts), 2):
                            parts[k] = re.sub(r"(?<![\w.$])" + re.escape(old_s) + r"(?![\w$])", repl, parts[k])
                        nl = "".join(parts)
                        body_lines += nl != ln
                        out.append(nl)
                    s = "\n".join(out)
            open(p, "w", encoding="utf-8").write(s)
            files += 1
print(f"renamed in {files} files, {body_lines} Java body lines changed")
