#!/usr/bin/env python3
"""Points the imports of moved classes at their real names, in every file of src/main/java.
Reads build/remap/*.tsv, one class a line:
    old.pkg.Name <TAB> real.pkg.Name [<TAB> old=new,old2=new2]
The third column renames static members called through the class (Name.g( -> Real.checkNotNullParameter( ).
A file changes only where it imports the old name; the other lines stay. Safe to run again."""
import glob, os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')

def load():
    maps = {}
    for f in sorted(glob.glob(os.path.join(ROOT, 'build/remap/*.tsv'))):
        for n, line in enumerate(open(f), 1):
            line = line.rstrip('\n')
            if not line.strip() or line.startswith('#'):
                continue
            cols = line.split('\t')
            old, new = cols[0].strip(), cols[1].strip()
            members = {}
            if len(cols) > 2 and cols[2].strip():
                for pair in cols[2].split(','):
                    a, _, b = pair.strip().partition('=')
                    members[a] = b
            if old in maps and maps[old][0] != new:
                sys.exit('%s:%d: %s is mapped twice, to %s and %s' % (f, n, old, maps[old][0], new))
            maps[old] = (new, members)
    return maps

IMP = re.compile(r'^import[ \t]+(static[ \t]+)?([\w.]+)([ \t]+as[ \t]+(\w+))?[ \t]*;?[ \t]*$', re.M)

def rename(body, used, target, java):
    """Renames the class's simple name in the code. A short or lower-case name (`u`, `c0`) is
    renamed only where it stands as a type or a class: before `.` or `::`, after `new`, in a
    declaration `u name`, in generics and arrays, and after `:` in Kotlin; a local `boolean z`
    keeps its name."""
    n = re.escape(used)
    if len(used) > 3 and used[0].isupper():
        return re.sub(r'(?<![\w.$"])%s\b(?!")' % n, target, body)
    patterns = [r'(?<![\w.$])%s(?=\s*(?:\.|::))' % n,
                r'(?<=new )%s(?=\s*[(<\[])' % n,
                r'(?<=instanceof )%s\b' % n,
                r'(?<![\w.$])%s(?=\s+[A-Za-z_]\w*\s*[=;,)(])' % n,
                r'(?<=<)%s(?=[>,])' % n, r'(?<=, )%s(?=>)' % n,
                r'(?<![\w.$])%s(?=\[\])' % n,
                r'(?<!if \()(?<!while \()(?<=\()%s(?=\) ?(?!return\b|break\b|continue\b|throw\b)[\w(])' % n
                if java else r'(?<=: )%s(?=[\s?,)=>{]|$)' % n]
    for p in patterns:
        body = re.sub(p, target, body, flags=re.M)
    return body


def apply(path, maps):
    s = open(path, encoding='utf-8').read()
    java = path.endswith('.java')
    full = s
    for old in [o for o in maps if o in s]:  # fully qualified uses in the code
        new, members = maps[old]
        for x, y in members.items():
            s = re.sub(r'(?<!import )(?<![\w.])%s\.%s\b' % (re.escape(old), re.escape(x)), '%s.%s' % (new, y), s)
        s = re.sub(r'(?<!import )(?<!static )(?<![\w.])%s\b' % re.escape(old), new, s)
    imports = {m.group(2) for m in IMP.finditer(s)}
    hits = [m for m in IMP.finditer(s) if m.group(2) in maps and not m.group(1)]
    if not hits:
        if s != full:
            open(path, 'w', encoding='utf-8').write(s)
        return s != full
    head_end = max(m.end() for m in IMP.finditer(s))
    head, body = s[:head_end], s[head_end:]
    for m in hits:
        old = m.group(2)
        new, members = maps[old]
        old_simple, new_simple = old.rsplit('.', 1)[1], new.rsplit('.', 1)[1]
        alias = m.group(4)
        line = m.group(0)
        if new in imports or (new.startswith('kotlin.') and new.count('.') == 1 and not java and not alias):
            repl = ''  # already imported, or a Kotlin default import
        else:
            repl = 'import %s%s%s' % (new, ' as ' + alias if alias else '', ';' if java else '')
            imports.add(new)
        head = head.replace(line + '\n', repl + '\n' if repl else '', 1) if line + '\n' in head else head.replace(line, repl, 1)
        used = alias or old_simple
        target = alias or new_simple
        for a, b in members.items():
            body = re.sub(r'(?<![\w.$])%s\.%s\b' % (re.escape(used), re.escape(a)), '%s.%s' % (target, b), body)
        if used != target:
            body = rename(body, used, target, java)
    open(path, 'w', encoding='utf-8').write(head + body)
    return True

if __name__ == '__main__':
    maps = load()
    paths = sys.argv[1:] or [os.path.join(dp, f) for dp, _, fn in os.walk(SRC) for f in fn if f.endswith(('.java', '.kt'))]
    n = sum(apply(p, maps) for p in paths)
    print('remap: %d classes mapped, %d files changed' % (len(maps), n))
