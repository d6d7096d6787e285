#!/usr/bin/env python3
"""Adapts a library's res/ folder to Debian's aapt2 (Android 10), in place:
inlines <macro> values (a resource type it does not know) where @macro/NAME is used,
and drops folders for API levels past the framework-res.apk it links against (29), except
layouts (Glance's layout-v31/v33 widget layouts, which use attributes known at 29 and which
Glance loads on API 31 and up)."""
import os, re, shutil, sys

res = sys.argv[1]
macro_re = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
macros = {}
files = []
for d in sorted(os.listdir(res)):
    m = re.search(r'-v(\d+)(?:-|$)', d)
    if m and int(m.group(1)) > 29 and not d.startswith('layout-'):
        shutil.rmtree(os.path.join(res, d))
        continue
    for f in os.listdir(os.path.join(res, d)):
        if f.endswith('.xml'):
            p = os.path.join(res, d, f)
            s = open(p, encoding='utf-8').read()
            for name, value in macro_re.findall(s):
                macros[name] = value.strip()
            files.append((p, s))

def expand(v, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: expand(macros[m.group(1)], depth + 1), v) if depth < 10 else v

for p, s in files:
    t = macro_re.sub('', s)
    if '@macro/' in t:
        t = re.sub(r'@macro/([\w.]+)', lambda m: expand(macros[m.group(1)]), t)
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
