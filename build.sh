# Builds what Maven can't: unpacks the AARs, links resources and R with aapt, compiles the native library.
set -e
cd target
S=; P=
for a in aar/*.aar; do
	d=${a%.aar}
	unzip -qo $a -d $d
	unzip -qo $d/classes.jar -d classes
	[ -n "$(ls $d/res 2>/dev/null)" ] || continue
	sed -i 's/<id name=/<item type="id" name=/' $d/res/values*/*.xml
	S="$S -S $d/res"
	P="$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
mkdir -p r lib test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
	-S ../src/main/res $S --extra-packages ${P#:} -J r -F res.apk
gcc -shared -fPIC ../src/main/jni/flashylighty.c -o lib/libflashylighty.so
printf 'android_resource_apk=%s/res.apk\nandroid_merged_manifest=%s/../src/main/AndroidManifest.xml\n' $PWD $PWD >test-classes/com/android/tools/test_config.properties
