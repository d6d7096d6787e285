#!/usr/bin/env python3
"""Rebuilds build/left-out.txt: the files of src/main/java that do not compile yet, each with
its reason. First a static pass (a file whose import names a class that neither the tree nor
the classpath declares; then, repeatedly, a file that names a left-out class), then real
builds (mvn compile), adding each file that the compilers report, until the build passes.
Usage: build/left_out.py [--static-only] [--keep] [--retry]   (--keep starts from the current
list; --retry first takes back the files that were left out only for needing another left-out file).
Entries whose reason is not "does not compile yet" (a second copy, a class nothing calls) are kept."""
import json, os, re, subprocess, sys, zipfile, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
LIST = os.path.join(ROOT, 'build/left-out.txt')
OWN_GENERATED = {'mnn.Android.R', 'mnn.Android.BuildConfig'}

def read_list():
    out = collections.OrderedDict()
    if os.path.exists(LIST):
        for line in open(LIST):
            if line.strip() and not line.startswith('#'):
                p, _, why = line.rstrip('\n').partition(' ')
                out[p] = why.strip()
    return out

def write_list(entries):
    with open(LIST, 'w') as f:
        f.write('# Files of src/main/java that the build leaves out, one a line: path, then why.\n')
        for p in sorted(entries):
            f.write('%s %s\n' % (p, entries[p]))

def classpath_classes():
    subprocess.run(['mvn', '-B', '-q', '-o', 'generate-sources', 'dependency:build-classpath',
                    '-Dmdep.outputFile=target/cp.txt'], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    names = set()
    for j in open(os.path.join(ROOT, 'target/cp.txt')).read().strip().split(':'):
        if j.endswith('.jar'):
            with zipfile.ZipFile(j) as z:
                names.update(n[:-6].replace('/', '.') for n in z.namelist() if n.endswith('.class'))
    base = os.path.join(ROOT, 'target/classes')
    for dp, _, fn in os.walk(base):
        for f in fn:
            if f.endswith('.class'):
                names.add(os.path.relpath(os.path.join(dp, f), base)[:-6].replace('/', '.'))
    return names

PKG = re.compile(r'^\s*package\s+([\w.`]+)', re.M)
JTOP = re.compile(r'^(?:(?:public|final|abstract|sealed|non-sealed|static|strictfp)\s+)*(?:class|interface|enum|@interface|record)\s+(\w+)', re.M)
KTOP = re.compile(r'^(?:(?:public|internal|private|data|sealed|abstract|open|inline|value|enum|annotation|fun|expect|actual|final)\s+)*(?:class|interface|object|typealias)\s+`?(\w+)', re.M)
KFUN = re.compile(r'^(?:(?:public|internal|private|inline|suspend|operator|infix|tailrec|external|const)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?`?(\w+)', re.M)
IMP = re.compile(r'^import\s+(static\s+)?([\w.]+)(\.\*)?', re.M)

def static_pass(entries):
    lib = classpath_classes()
    libpk = {c.rsplit('.', 1)[0] for c in lib}
    files, decl, pkg_of, text = [], {}, {}, {}
    stubs = os.path.join(ROOT, 'stubs')
    for dp, _, fn in list(os.walk(SRC)) + list(os.walk(stubs)):
        for f in fn:
            if f.endswith(('.java', '.kt')):
                rel = os.path.relpath(os.path.join(dp, f), SRC)
                s = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
                m = PKG.search(s)
                pkg = m.group(1).replace('`', '') if m else ''
                names = set(JTOP.findall(s)) if f.endswith('.java') else set(KTOP.findall(s)) | set(KFUN.findall(s)) | {f[:-3].replace('.', '_') + 'Kt'}
                names |= set(re.findall(r'^@file:JvmName\("(\w+)"\)', s, re.M)) if f.endswith('.kt') else set()
                for n in names:
                    decl.setdefault(pkg + '.' + n, set()).add(rel)
                if dp.startswith(stubs):
                    continue
                files.append(rel); pkg_of[rel] = pkg; text[rel] = s
    pkgs = set(pkg_of.values())
    def in_lib(n):
        parts = n.split('.')
        for i in range(len(parts), 1, -1):
            if '.'.join(parts[:i]) + ''.join('$' + x for x in parts[i:]) in lib:
                return True
        return n.startswith(('java.', 'javax.', 'kotlin.', 'kotlinx.')) and n.rsplit('.', 1)[0] in libpk
    def tree_files(n):
        parts = n.split('.')
        for i in range(len(parts), 1, -1):
            if '.'.join(parts[:i]) in decl:
                return decl['.'.join(parts[:i])]
        return None
    deps = {}
    for rel in files:
        if rel in entries:
            continue
        need = set()
        for st, n, star in IMP.findall(text[rel]):
            if n in OWN_GENERATED or n.startswith('java.') or n.startswith('javax.'):
                continue
            if star:
                if n in pkgs or n in libpk or in_lib(n) or tree_files(n):
                    continue
                entries[rel] = 'does not compile yet: imports %s.*, which nothing declares' % n; break
            tf = tree_files(n)
            if tf is not None:
                need |= tf; continue
            if in_lib(n):
                continue
            if (rel.endswith('.kt') or st) and n.rsplit('.', 1)[0] in libpk:
                continue
            if (rel.endswith('.kt') or st) and in_lib(n.rsplit('.', 1)[0]):
                continue  # a member of a library class (Kotlin: import android.view.View.GONE)
            entries[rel] = 'does not compile yet: imports %s, which nothing declares' % n; break
        deps[rel] = need
    # same-package uses by simple name, then propagation
    by_pkg = collections.defaultdict(list)
    for rel in files:
        by_pkg[pkg_of[rel]].append(rel)
    changed = True
    while changed:
        changed = False
        gone_names = collections.defaultdict(set)
        for rel in entries:
            if rel in pkg_of:
                s = text[rel]
                for n in (JTOP.findall(s) if rel.endswith('.java') else KTOP.findall(s)):
                    if len(n) > 2:
                        gone_names[pkg_of[rel]].add(n)
        for rel in files:
            if rel in entries:
                continue
            hit = next((d for d in deps.get(rel, ()) if d in entries), None)
            if hit:
                entries[rel] = 'does not compile yet: needs %s, left out' % hit; changed = True; continue
            names = gone_names.get(pkg_of[rel])
            if names:
                code = re.sub(r'//[^\n]*', '', re.sub(r'/\*.*?\*/', '', text[rel], flags=re.S))
                words = set(re.findall(r'\b[A-Za-z_]\w+\b', code))
                words -= {n.rsplit('.', 1)[-1] for st, n, star in IMP.findall(text[rel]) if not star}
                hit = next((n for n in sorted(names) if n in words), None)
                if hit:
                    entries[rel] = 'does not compile yet: needs %s.%s, left out' % (pkg_of[rel], hit); changed = True
    return entries

ERR_KT = re.compile(r'^\[ERROR\] file://%s/target/app-src/(\S+?\.(?:kt|java)):\d+:\d+ (.*)' % re.escape(ROOT))
ERR_JAVA = re.compile(r'^\[ERROR\] %s/target/app-src/(\S+?\.(?:kt|java)):\[\d+,\d+\] (.*)' % re.escape(ROOT))

def build_pass(entries):
    all_src = set()
    for dp, _, fn in os.walk(SRC):
        for f in fn:
            all_src.add(os.path.relpath(os.path.join(dp, f), SRC))
    for round_ in range(200):
        write_list(entries)
        r = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=ROOT, capture_output=True, text=True)
        if r.returncode == 0:
            print('build passes; %d files left out' % len(entries)); return True
        new = {}
        lines = r.stdout.splitlines()
        for i, line in enumerate(lines):
            m = ERR_KT.match(line) or ERR_JAVA.match(line)
            if not m:
                continue
            path = m.group(1) if m.group(1) in all_src else 'stubs/' + m.group(1)
            if (m.group(1) in all_src or os.path.exists(os.path.join(ROOT, path))) and path not in entries and path not in new:
                why = m.group(2).strip()
                if why == 'cannot find symbol' and i + 1 < len(lines) and 'symbol:' in lines[i + 1]:
                    why += ' ' + lines[i + 1].split('symbol:', 1)[1].strip()
                new[path] = 'does not compile yet: ' + why[:160]
        print('round %d: %d more files' % (round_, len(new)), flush=True)
        if not new:
            open(os.path.join(ROOT, 'target/left_out_last.log'), 'w').write(r.stdout)
            print('the build fails outside src/main/java: see target/left_out_last.log'); return False
        entries.update(new)
    return False

if __name__ == '__main__':
    # reasons that last (a second copy; a class that nothing calls) stay in every run
    lasting = collections.OrderedDict((p, w) for p, w in read_list().items() if not w.startswith('does not compile yet'))
    entries = read_list() if '--keep' in sys.argv else lasting
    if '--retry' in sys.argv:
        entries = collections.OrderedDict((p, w) for p, w in entries.items() if ': needs ' not in w)
    if '--keep' not in sys.argv or '--static' in sys.argv:
        static_pass(entries)
        write_list(entries)
        print('static pass: %d files left out' % len(entries), flush=True)
    if '--static-only' not in sys.argv:
        sys.exit(0 if build_pass(entries) else 1)
