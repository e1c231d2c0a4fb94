#!/usr/bin/env python3
"""Mends calls on Compose's Composer that the decompiled code makes under ComposerImpl's internal
names, in the files that import Composer (the real one or a made-up name from rewrites-lib.tsv):
end(false)/endGroup(false) -> endReplaceGroup(), end(true)/endGroup(true) -> endNode(),
startGroup(k) -> startReplaceGroup(k), nextSlot() -> rememberedValue(), updateValue(v) ->
updateRememberedValue(v), changedInt(x) -> changed(x), skipGroup() -> skipCurrentGroup(),
currentLocals()/currentCompositionLocalMap() -> the currentCompositionLocalMap property,
isSkipping() -> the skipping property, and shouldExecute(flags & 1, cond) / shouldCompose(...)
-> shouldExecute(cond, flags & 1) (the real parameter order). In every file, the locals that hold
ComposerConstants.EMPTY (now Composer.Empty, an Object) are typed Object, and ComposerConstants.empty
or .Empty become ComposerConstants.EMPTY. Run from the repo root BEFORE
apply_rewrites.py and AFTER rewrites-lib-rename.py (it finds the files by their imports); prints the lines it changed."""
import os, re
COMPOSER = re.compile(r"^import\s+((app\.ui\.compose4|composing|app\.compose4|composeruntime)\.Composer|androidx\.compose\.runtime\.Composer(\s+as\s+\w+)?)\s*;?\s*$", re.M)
RECV = r"(\$?\b\w*[cC]omposer\w*\)?)"

def swap_args(line, name):
    out, i = "", 0
    key = "." + name + "("
    while True:
        j = line.find(key, i)
        if j < 0 or not re.search(RECV + r"$", line[:j]):
            return out + line[i:] if j < 0 else out + line[i:j + len(key)] + swap_args(line[j + len(key):], name)
        k, depth, args, start = j + len(key), 1, [], j + len(key)
        while k < len(line) and depth:
            c = line[k]
            if c in "([":
                depth += 1
            elif c in ")]":
                depth -= 1
                if depth == 0:
                    args.append(line[start:k])
                    break
            elif c == "," and depth == 1:
                args.append(line[start:k]); start = k + 1
            k += 1
        if depth or len(args) != 2:
            return out + line[i:]
        a, b = args[0].strip(), args[1].strip()
        if re.search(r"!=|==", a) or not re.search(r"(&|\band)\s*1\)?$", a):
            out += line[i:k + 1]  # already (Boolean, Int)
        else:
            out += line[i:j] + ".shouldExecute(" + b + ", " + a + ")"
        i = k + 1

changed = 0
for root in ("src/main/java", "src/pending/java"):
    for dp, _, fs in os.walk(root):
        for fn in fs:
            if not fn.endswith((".kt", ".java")):
                continue
            p = os.path.join(dp, fn)
            s = open(p, encoding="utf-8").read()
            if "ComposerConstants." in s and not fn.endswith("ComposerConstants.java"):
                t = re.sub(r"\bComposerConstants\.(?:empty|Empty)\b", "ComposerConstants.EMPTY", s)
                t = re.sub(r"^(\s*(?:final\s+)?)(?:ComposerEmpty|EmptyMarker)(\s+\w+\s*=\s*ComposerConstants\.EMPTY;)", r"\1Object\2", t, flags=re.M)
                changed += sum(a != b for a, b in zip(s.split("\n"), t.split("\n")))
                if t != s:
                    s = t
                    open(p, "w", encoding="utf-8").write(s)
            if not COMPOSER.search(s):
                continue
            kt = fn.endswith(".kt")
            lines = s.split("\n")
            for n, ln in enumerate(lines):
                if ln.lstrip().startswith(("import ", "//", "*", "/*")):
                    continue
                nl = ln
                nl = re.sub(RECV + r"\.(?:end|endGroup)\(false\)", r"\1.endReplaceGroup()", nl)
                nl = re.sub(RECV + r"\.(?:end|endGroup)\(true\)", r"\1.endNode()", nl)
                nl = re.sub(RECV + r"\.startGroup\(", r"\1.startReplaceGroup(", nl)
                nl = re.sub(RECV + r"\.nextSlot\(\)", r"\1.rememberedValue()", nl)
                nl = re.sub(RECV + r"\.updateValue\(", r"\1.updateRememberedValue(", nl)
                nl = re.sub(RECV + r"\.changedInt\(", r"\1.changed(", nl)
                nl = re.sub(RECV + r"\.skipGroup\(\)", r"\1.skipCurrentGroup()", nl)
                nl = re.sub(RECV + r"\.(?:currentLocals|currentCompositionLocalMap)\(\)",
                            r"\1.currentCompositionLocalMap" if kt else r"\1.getCurrentCompositionLocalMap()", nl)
                nl = re.sub(RECV + r"\.isSkipping\(\)", r"\1.skipping" if kt else r"\1.getSkipping()", nl)
                nl = swap_args(nl.replace(".shouldCompose(", ".shouldExecute("), "shouldExecute") \
                    if (".shouldExecute(" in nl or ".shouldCompose(" in nl) else nl
                if nl != ln:
                    lines[n] = nl
                    changed += 1
            open(p, "w", encoding="utf-8").write("\n".join(lines))
print(f"{changed} Composer call lines changed")
