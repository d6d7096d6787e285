#!/usr/bin/env bash
# Prepares the Maven build of the app (called by the antrun step of pom.xml with the
# compile classpath as its argument):
#  1. unpacks each AAR of the classpath: its classes.jar (and libs/*.jar) into target/aar-classes,
#     its res/ and manifest for aapt2; target/classes starts each build as a copy of aar-classes,
#     so no class of a file that is now left out stays behind from an earlier build;
#  2. copies src/main/java and stubs/ into target/app-src, less the files of build/left-out.txt
#     (stubs/ files are listed there as stubs/<path>);
#  3. links src/main/res with the libraries' resources through aapt2 against Debian's
#     framework-res.apk: target/app.ap_, the R classes, and the test config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
[ -d $T/aar-classes ] || rm -rf $T/aars
mkdir -p $T/aar-classes $T/aars
IFS=: read -r -a CP <<< "${1:-}"
AARS=()
for f in "${CP[@]}"; do
  case "$f" in *.aar) ;; *) continue ;; esac
  name=$(basename "$f" .aar)
  d=$T/aars/$name
  AARS+=("$d")
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d $T/aar-classes
  done
  touch "$d/.done"
done
printf "%s\n" "${AARS[@]:-}" > $T/aars.txt
rm -rf $T/classes; cp -r $T/aar-classes $T/classes
# javac's incremental record of an earlier build would delete classes that kotlinc now writes
rm -rf $T/maven-status

# 2. sources
rm -rf $T/app-src; mkdir -p $T/app-src
awk '!/^#/ && NF {print $1}' build/left-out.txt 2>/dev/null | sort -u > $T/left-out.paths || true
( cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort ) > $T/all.paths
comm -23 $T/all.paths $T/left-out.paths > $T/included.paths
( cd src/main/java && tar cf - -T ../../../$T/included.paths ) | ( cd $T/app-src && tar xf - )
# a stand-in in stubs/ that waits on a left-out file is listed as stubs/<path> and left out too
if [ -d stubs ]; then
  ( cd stubs && find . -type f | sed 's|^\./||' | sort ) > $T/stubs.paths
  sed -n 's|^stubs/||p' $T/left-out.paths | sort > $T/stubs-out.paths
  comm -23 $T/stubs.paths $T/stubs-out.paths > $T/stubs-in.paths
  ( cd stubs && tar cf - -T ../$T/stubs-in.paths ) | ( cd $T/app-src && tar xf - )
fi

# 3. resources
bash build/resources.sh
