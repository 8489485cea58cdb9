#!/bin/bash
# Compiles R and the Kotlin sources (with the Android extensions plugin for kotlinx.android.synthetic) before javac.
# kotlinc 1.7 can't read the newer Kotlin metadata inside android-all, so it gets a copy without it.
set -e
cd "$(dirname "$0")/.."
T=target
CP=$(tr ':' '\n' < $T/classpath.txt | grep -v '\.aar$' | grep -v '/android-all/' | paste -sd:)
# The AARs' jars too: their META-INF/*.kotlin_module (left out of target/classes) lists top-level functions (bundleOf).
CP="$CP:$(ls $T/aars/*/classes.jar | grep -v -e /monitor- -e /espresso- | paste -sd:)"
AA=$(tr ':' '\n' < $T/classpath.txt | grep '/android-all/')
if [ ! -d $T/android-all-kotlinc ]; then
  unzip -qo "$AA" -d $T/android-all-kotlinc -x 'META-INF/*.kotlin_module' 'kotlin/*' 'kotlinx/*' 2>/dev/null || [ $? -eq 11 ]
fi
# R classes first: kotlinc then reads them from the class path instead of parsing every library's R.java.
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/generated-sources/r -name R.java)
SRC=(src/main/java); for s in stubs/*/; do [ -d "$s" ] && [ "$s" != stubs/backend/ ] && SRC+=("${s%/}"); done
find "${SRC[@]}" -name '*.kt' | grep -q . || exit 0
java -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 1.8 -module-name main \
  -Xnullability-annotations=@android.annotation:warn -nowarn \
  -Xplugin=$T/kotlinc/android-extensions.jar \
  -P plugin:org.jetbrains.kotlin.android:package=com.bralavan.warehouse \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" \
  -d $T/classes -classpath "$CP:$T/android-all-kotlinc:$T/classes" \
  "${SRC[@]}"
