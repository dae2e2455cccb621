#!/usr/bin/env python3
"""Rewrite the lock list of pom.xml from tools/android-deps.txt.

Why: androidx POMs are written for Gradle, and Maven cannot follow them:
  * KMP "-android" artifacts are referenced without <type>aar</type>, so Maven
    asks for a .jar that does not exist;
  * some references carry hard ranges like [1.8.2] that clash;
  * Maven picks the *nearest* version, Gradle the *highest*, and Gradle also
    honours the constraints that keep a family (lifecycle-*, compose ui-*) aligned.
So this tool walks the POMs itself with Gradle's rules (highest version wins,
constraints published as a POM's own <dependencyManagement> raise versions of
modules already in the graph), takes each artifact's type from its <packaging>,
and writes one <dependency> per artifact, each with a *:* exclusion, between
the BEGIN/END lock list markers of pom.xml. Artifacts reached only from "test"
roots get <scope>test</scope>. Run it after editing tools/android-deps.txt:

    python3 tools/lockdeps.py          # rewrites pom.xml in place

android-deps.txt lines:  main g:a:v | test g:a:v | pin g:a:v[@${prop}] | skip g:a
"""
import os, re, sys, urllib.error, urllib.request, xml.etree.ElementTree as ET

REPO = os.environ.get("MAVEN_REPO_URL", "https://repo.maven.apache.org/maven2")
M2 = os.path.expanduser("~/.m2/repository")
CACHE = os.path.expanduser("~/.cache/lockdeps")
HERE = os.path.dirname(os.path.abspath(__file__))
_poms = {}


def fetch_pom(g, a, v):
    if (g, a, v) in _poms:
        return _poms[(g, a, v)]
    rel = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    path = next((p for p in (os.path.join(M2, rel), os.path.join(CACHE, rel)) if os.path.exists(p)), None)
    if path is None:
        path = os.path.join(CACHE, rel)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        try:
            with urllib.request.urlopen(f"{REPO}/{rel}") as r:
                data = r.read()
        except urllib.error.HTTPError:
            _poms[(g, a, v)] = None  # not served: an error only if this version is selected
            return None
        with open(path, "wb") as f:
            f.write(data)
    root = ET.parse(path).getroot()
    for el in root.iter():  # drop the XML namespace
        if isinstance(el.tag, str) and "}" in el.tag:
            el.tag = el.tag.split("}", 1)[1]
    _poms[(g, a, v)] = root
    return root


def txt(el, name, default=None):
    c = el.find(name) if el is not None else None
    return c.text.strip() if c is not None and c.text else default


class Pom:
    def __init__(self, g, a, v):
        root = fetch_pom(g, a, v)
        self.missing = root is None
        root = ET.fromstring("<project/>") if root is None else root
        self.packaging = txt(root, "packaging", "jar")
        self.props, self.managed, self.constraints, self.deps = {}, {}, [], []
        par = root.find("parent")
        if par is not None:
            pp = Pom(txt(par, "groupId"), txt(par, "artifactId"), txt(par, "version"))
            self.props.update(pp.props)
            self.managed.update(pp.managed)
        self.props.update({"project.version": v, "project.groupId": g, "pom.version": v,
                           "project.parent.version": txt(par, "version", v)})
        for p in root.find("properties") if root.find("properties") is not None else []:
            if isinstance(p.tag, str):
                self.props[p.tag] = (p.text or "").strip()
        for d in root.findall("dependencyManagement/dependencies/dependency"):
            dg, da, dv = (self.sub(txt(d, k)) for k in ("groupId", "artifactId", "version"))
            if txt(d, "scope") == "import":
                self.managed.update(Pom(dg, da, dv).managed)
            else:  # Gradle writes its dependency constraints here
                self.managed[(dg, da)] = dv
                self.constraints.append((dg, da, dv))
        for d in root.findall("dependencies/dependency"):
            if txt(d, "scope", "compile") not in ("compile", "runtime") or txt(d, "optional") == "true":
                continue
            dg, da, dv = (self.sub(txt(d, k)) for k in ("groupId", "artifactId", "version"))
            if not dv or dv == "unspecified":
                dv = self.managed.get((dg, da))
            excl = frozenset((txt(e, "groupId"), txt(e, "artifactId")) for e in d.findall("exclusions/exclusion"))
            self.deps.append((dg, da, dv, excl))

    def sub(self, s):
        for _ in range(5):
            if s and "${" in s:
                s = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s


def clean(v):  # "[1.8.2]" -> "1.8.2"
    return re.match(r"[\[(]?\s*([^,\])]+)", v).group(1).strip()


def vkey(v):  # 1.2.0-alpha01 < 1.2.0-beta01 < 1.2.0-rc01 < 1.2.0
    main, _, q = clean(v).partition("-")
    nums = [int(x) if x.isdigit() else 0 for x in main.split(".")] + [0] * 4
    q = q.lower()
    rank = next((i for i, w in enumerate(("alpha", "beta", "rc")) if q.startswith(w)), 3)
    return nums[:4], rank, int(re.sub(r"\D", "", q) or 0)


def resolve(roots, pins, skips):
    """Fixpoint: walk the graph with the current selection until it stops changing."""
    sel = {}
    for _ in range(50):
        req, seen, packaging, kids, cons = {}, set(), {}, {}, []
        stack = [(g, a, v, frozenset()) for g, a, v in roots]
        while stack:
            g, a, v, excl = stack.pop()
            if (g, a) in skips or v is None:
                continue
            if (g, a) not in req or vkey(v) > vkey(req[(g, a)]):
                req[(g, a)] = clean(v)
            use = pins.get((g, a)) or sel.get((g, a)) or clean(v)
            if (g, a, use, excl) in seen:
                continue
            seen.add((g, a, use, excl))
            pom = Pom(g, a, use)
            packaging[(g, a)], kids[(g, a)] = pom.packaging, pom.deps
            cons += pom.constraints
            for dg, da, dv, dex in pom.deps:
                if not ({(dg, da), (dg, "*"), ("*", "*")} & excl):
                    stack.append((dg, da, dv, excl | dex))
        for g, a, v in cons:  # a constraint only raises a module that is already in the graph
            if v and (g, a) in req and vkey(v) > vkey(req[(g, a)]):
                req[(g, a)] = clean(v)
        new = {ga: pins.get(ga, v) for ga, v in req.items()}
        if new == sel:
            bad = [f"{g}:{a}:{v}" for (g, a), v in sel.items() if Pom(g, a, v).missing]
            if bad:
                sys.exit("lockdeps: POM not served: " + " ".join(bad))
            return sel, packaging, kids
        sel = new
    sys.exit("lockdeps: no fixpoint")


def main():
    spec = os.path.join(HERE, "android-deps.txt")
    pom_path = os.path.join(HERE, "..", "pom.xml")
    roots = {"main": [], "test": []}
    pins, shown, skips = {}, {}, set()
    for line in open(spec):
        line = line.split("#", 1)[0].split()
        if not line:
            continue
        kind, coord = line
        parts = coord.split(":", 2)
        if kind == "skip":
            skips.add(tuple(parts))
        elif kind == "pin":
            v, _, label = parts[2].partition("@")
            pins[tuple(parts[:2])] = v
            if label:
                shown[tuple(parts[:2])] = label
        else:
            roots[kind].append(tuple(parts))
    main_sel = resolve(roots["main"], pins, skips)[0]
    sel, packaging, kids = resolve(roots["main"] + roots["test"], pins, skips)
    out = []
    for (g, a), v in sorted(sel.items()):
        pk = packaging.get((g, a), "jar")
        # a KMP root module is metadata only; its POM points at a-android / a-jvm
        if pk == "pom" or any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _, _ in kids[(g, a)]):
            continue
        t = "" if pk in ("jar", "bundle") else f"<type>{pk}</type>"
        s = "" if (g, a) in main_sel else "<scope>test</scope>"
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>"
                   f"{shown.get((g, a), v)}</version>{t}{s}<exclusions><exclusion><groupId>*</groupId>"
                   f"<artifactId>*</artifactId></exclusion></exclusions></dependency>\n")
    pom = open(pom_path).read()
    begin = pom.index("\n", pom.index("<!-- BEGIN lock list")) + 1
    end = pom.rindex("\n", 0, pom.index("<!-- END lock list")) + 1
    open(pom_path, "w").write(pom[:begin] + "".join(out) + pom[end:])
    print(f"lockdeps: {len(out)} artifacts written to pom.xml")


if __name__ == "__main__":
    main()
