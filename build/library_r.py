#!/usr/bin/env python3
"""Writes an R class for each library package: the symbols of the library's own R.txt,
with the values that the app's link gave them (as the Android build does)."""
import os, re, sys

app_txt, aars_txt, out = sys.argv[1:4]
values = {}
for line in open(app_txt):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    values[(typ, name)] = (kind, value)

for d in open(aars_txt).read().split():
    rtxt, manifest = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not (os.path.isfile(rtxt) and os.path.getsize(rtxt) and os.path.isfile(manifest)):
        continue
    m = re.search(r'package="([^"]+)"', open(manifest).read())
    if not m or m.group(1) == 'mnn.Android':
        continue
    pkg = m.group(1)
    types = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) < 4 or (parts[1], parts[2]) not in values:
            continue
        kind, value = values[(parts[1], parts[2])]
        types.setdefault(parts[1], {})[parts[2]] = (kind, value)
    path = os.path.join(out, *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ in sorted(types):
            f.write('  public static final class %s {\n' % typ)
            for name, (kind, value) in sorted(types[typ].items()):
                if kind == 'int[]':
                    f.write('    public static final int[] %s = %s;\n' % (name, value.replace('{', '{').strip()))
                else:
                    f.write('    public static final int %s = %s;\n' % (name, value))
            f.write('  }\n')
        f.write('}\n')
