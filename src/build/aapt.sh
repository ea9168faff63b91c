#!/bin/bash
# aapt.sh CLASSPATH: run by exec-maven-plugin at generate-sources, from the project
# root, once maven-dependency-plugin has copied every AAR to target/aar/.
# CLASSPATH holds jarjar (a plugin dependency), used to jetify Support Library code.
set -eu
T=target
res=(-S src/main/res)
pkgs=(com.hjq.bar)   # R of the title-bar stand-in (stubs/java), which reads its XML attributes
cat > "$T/jetify.rules" <<'RULES'
rule android.support.annotation.** androidx.annotation.@1
rule android.support.v4.app.Fragment* androidx.fragment.app.Fragment@1
rule android.support.v4.content.ContextCompat* androidx.core.content.ContextCompat@1
rule android.support.v4.view.ViewPager* androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.PagerAdapter androidx.viewpager.widget.PagerAdapter
rule android.support.v4.view.* androidx.core.view.@1
rule android.support.v4.widget.NestedScrollView* androidx.core.widget.NestedScrollView@1
rule android.support.v7.widget.RecyclerView* androidx.recyclerview.widget.RecyclerView@1
rule android.support.design.widget.AppBarLayout* com.google.android.material.appbar.AppBarLayout@1
rule android.support.design.widget.CoordinatorLayout* androidx.coordinatorlayout.widget.CoordinatorLayout@1
RULES
for aar in "$T"/aar/*.aar; do
  d="${aar%.aar}"
  rm -rf "$d"
  unzip -q "$aar" -d "$d"
  rm "$aar"   # copied again by the next build: a changed version leaves no stale AAR here
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # aapt v1 reads <item type="id" name="x"/>, not the newer short form <id name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    # aapt v1 rejects a format on android: attrs (constraintlayout) and @id forward references (pictureselector)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # Code still built on the Support Library gets Jetifier's renames, as Gradle would do.
    if unzip -p "$jar" | grep -qa 'android/support/'; then
      java -cp "$1" org.pantsbuild.jarjar.Main process "$T/jetify.rules" "$jar" "$jar.x"
      mv "$jar.x" "$jar"
    fi
    unzip -qo "$jar" -d "$T/classes"
  done
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.normelia.saas
PROPS
