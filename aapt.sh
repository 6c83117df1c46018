#!/bin/bash
# Run by Maven in target/: unpacks every AAR, puts the support library's classes into classes/,
# and runs aapt over the app's and the libraries' resources. It makes R.java (gen/) and the
# resource apk that Robolectric reads through test_config.properties.
set -e
app=$(cd "$(dirname "$0")" && pwd)/src/main
rm -rf aar-x gen; mkdir -p aar-x gen classes test-classes/com/android/tools
S=; P=
for a in aar/*.aar; do
  d=aar-x/$(basename $a .aar); unzip -qo $a -d $d
  case $d in aar-x/androidx.test*) continue;; esac
  unzip -qo $d/classes.jar -d classes -x 'META-INF/*'
  if [ -d $d/res ]; then
    S="$S -S $d/res"
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages ${P#:} -M $app/AndroidManifest.xml \
  -S $app/res $S -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.bellavia.DjMixLaunchpadFree\n' \
  $app/AndroidManifest.xml $PWD/resources.ap_ > test-classes/com/android/tools/test_config.properties
