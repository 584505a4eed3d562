#!/bin/sh
set -e
r=src/main/java/com/dormetix/agendaprofissionalmobile/R.java
mkdir -p target/res/values target/test-classes/com/android/tools
{
  echo '<resources>'
  awk '/class [a-z]+ \{/ { t = $5 } /0x7f/ { n = $4; if (t == "style") gsub("_", ".", n); print "  <public type=\"" t "\" name=\"" n "\" id=\"" substr($6, 1, 10) "\"/>" }' $r
  echo '</resources>'
} > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk -J target
ids() { tr -d ' ' < $1 | grep -o 'int[A-Za-z_0-9]*=0x7f[0-9a-f]*' | sort; }
ids $r > target/ids
ids target/R.java | diff target/ids -
echo "android_resource_apk=$PWD/target/app.apk" > target/test-classes/com/android/tools/test_config.properties
