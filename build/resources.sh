#!/usr/bin/env bash
# Links the app's resources (src/main/res) with those of the AARs that build/prepare.sh
# unpacked, through Debian's aapt2 against Debian's framework-res.apk (API 29):
# target/app.ap_, mnn.Android.R, an R class for each library package, and the
# test_config.properties through which Robolectric finds the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; R=$T/res-build
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $R/zips

# androidx.core >= 1.7 uses android:attr/lStar (API 31), which API 29's framework lacks:
# a one-attribute "android" package gives it its framework id (16844359) for linking.
if [ ! -f $R/lstar.apk ]; then
  mkdir -p $R/lstar/res/values
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $R/lstar/AndroidManifest.xml
  echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $R/lstar/res/values/attrs.xml
  aapt2 compile --dir $R/lstar/res -o $R/lstar/res.zip
  aapt2 link --manifest $R/lstar/AndroidManifest.xml -o $R/lstar.apk $R/lstar/res.zip
fi

LIBS=()
while read -r d; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d")
  # ActionBarSherlock's attributes clash with appcompat's, which the main version needs.
  case "$n" in actionbarsherlock-*) continue ;; esac
  if [ ! -f $R/zips/$n.zip ]; then
    python3 build/sanitize_res.py "$d/res"
    aapt2 compile --dir "$d/res" -o $R/zips/$n.zip
  fi
  LIBS+=(-R $R/zips/$n.zip)
done < $T/aars.txt

APP=()
if [ -d src/main/res ]; then
  rm -f $R/app.zip
  aapt2 compile --dir src/main/res -o $R/app.zip
  APP=($R/app.zip)
fi

ASSETS=()
if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi

aapt2 link -I $FW -I $R/lstar.apk --manifest src/main/AndroidManifest.xml "${ASSETS[@]}" \
  --min-sdk-version 24 --target-sdk-version 34 --auto-add-overlay \
  --stable-ids build/stable-ids.txt \
  -o $T/app.ap_ --java $T/app-src --output-text-symbols $R/R.txt \
  "${LIBS[@]}" "${APP[@]}"

python3 build/library_r.py $R/R.txt $T/aars.txt $T/app-src

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=mnn.Android
PROPS
