#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes into
# target/classes, links src/main/res with each AAR's res/ through Debian's aapt against
# framework-res.apk, writes R for the app, the packages whose R the code imports and
# each AAR's own package, and tells Robolectric where the linked resources lie.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$target/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res=(-S "$base/src/main/res")
packages=com.smart.app.jijia.weather:com.smart.system.infostream:com.smart.system.webview:com.smart.system.uikit:com.smart.system.advertisement:com.smart.sdk.weathere:com.ssui.appupgrade.sdk:com.kwad.sdk:com.qq.e:com.windmill.gromore:com.sigmob.sdk
# unpacks each AAR of $1 and its jars' classes into $2
unpack() {
  for file in "$1"/*.aar; do
    dir=${file%.aar}
    rm -rf "$dir" && unzip -qo "$file" -d "$dir"
    # SmartRefreshLayout is built for the jetifier: its support-library types become AndroidX
    case "$dir" in
      */refresh-layout-*)
        java -cp "$(echo "$target"/build-tools/*.jar | tr ' ' ':')" "$base/src/build/Jetify.java" \
          "$dir/classes.jar" "$dir/classes-androidx.jar"
        mv "$dir/classes-androidx.jar" "$dir/classes.jar" ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    # aapt 1 knows ids declared as <item type="id">, not as <id>
    if [ -d "$dir/res/values" ]; then sed -i 's/<id name=/<item type="id" name=/g' "$dir"/res/values/*.xml; fi
  done
}
unpack "$target/aars" "$target/classes"
mkdir -p "$target/test-aars/classes"
unpack "$target/test-aars" "$target/test-aars/classes"
for dir in "$target"/aars/*/; do
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$package" ]; then packages="$packages:$package"; fi
done

# assets: src/main/assets, plus the region database built from its SQL text; the text also goes
# next to the weather service stand-in (stubs/server), which names its places from it
rm -rf "$target/assets" && mkdir -p "$target/assets"
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$target/assets/"; fi
if [ -f "$base/src/main/area/area.sql" ]; then
  python3 -c 'import sqlite3, sys; db = sqlite3.connect(sys.argv[2]); db.executescript(open(sys.argv[1], encoding="utf-8").read()); db.commit()' \
    "$base/src/main/area/area.sql" "$target/assets/area.db"
  mkdir -p "$target/classes/server" && cp "$base/src/main/area/area.sql" "$target/classes/server/area.sql"
fi
assets=(-A "$target/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" \
  --extra-packages "$packages" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.smart.app.zhangtu.largeFontWeather
PROPS
