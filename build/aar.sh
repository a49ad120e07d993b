#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that it copied into target/aar, then makes R
# and the resource package target/app.ap_ with Debian's aapt, and points Robolectric at that package.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar/x && mkdir -p $t/aar/x
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() packages=()
for scope in main test; do
  out=$t/classes
  [ $scope = test ] && out=$t/test-classes
  for aar in $t/aar/$scope/*.aar; do
    d=$t/aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
    if [ $scope = main ] && [ -d "$d/res" ]; then
      res+=(-S "$d/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/generated-sources/r -F $t/app.ap_
echo "android_resource_apk=$PWD/$t/app.ap_" > $t/test-classes/com/android/tools/test_config.properties
