#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and makes R and the resource APK with one aapt run.
# Run by exec-maven-plugin in generate-sources, from the project's root.
set -euo pipefail
target=target
aars=$target/aar-files
work=$target/aar-unpacked
gen=$target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes"

res_args=(-S src/main/res)
packages=()
for scope_dir in "$aars"/*; do
  scope=$(basename "$scope_dir")
  out=$target/classes
  [ "$scope" = test ] && out=$target/test-classes
  for aar in "$scope_dir"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$work/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    done
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
      # aapt 1 cannot read <id name=".."/> in values, nor format= on android: attributes
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]+"#\1#g' \
        -e 's#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g' {} +
      # ids a layout uses as @id before its @+id: declare them once in values
      ids=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$dir/res" 2>/dev/null | sed 's#@+id/##' | sort -u || true)
      declared=$(grep -rhoE '(type="id" name="|<item name="[^"]+" type="id)[A-Za-z0-9_]*' "$dir/res" 2>/dev/null \
        | sed -E 's#.*name="##; s#" type="id##' | sort -u || true)
      extra=$(comm -23 <(echo "$ids") <(echo "$declared") | grep -v '^$' || true)
      if [ -n "$extra" ]; then
        mkdir -p "$dir/res/values"
        { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
          for id in $extra; do echo "<item type=\"id\" name=\"$id\"/>"; done
          echo '</resources>'; } > "$dir/res/values/zz_extra_ids.xml"
      fi
      res_args+=(-S "$dir/res")
      pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="//; s/"//')
      packages+=("$pkg")
    fi
  done
done

extra_packages=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml "${res_args[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra_packages" -J "$gen" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$target/resources.ap_
android_custom_package=com.obveno.shayarikidiaryhindi
PROPS
