#!/bin/bash
# Puts each AAR's classes into target/classes and links the app's and the AARs' resources with
# aapt into target/res.apk and the R classes.
set -e
cd target
res=()
for aar in aar/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
rm -rf r && mkdir r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package com.velvidex.base \
  --extra-packages androidx.recyclerview:androidx.core -J r -F res.apk
javac -nowarn -d classes $(find r -name '*.java')
