#!/bin/bash
# Unpacks the AARs that copy-dependencies left in target/aar: each one's classes go to
# target/classes, its resources to aapt, which writes R for the app and every library into
# target/generated-sources/r and the resource table Robolectric reads into target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
gen=target/generated-sources/r
mkdir -p $gen target/classes
res=() packages=()
for aar in target/aar/*.aar; do
	dir=${aar%.aar}
	rm -rf $dir
	unzip -qo $aar -d $dir
	[ ! -f $dir/classes.jar ] || unzip -qo $dir/classes.jar -d target/classes
	if [ -d $dir/res ]; then
		# Debian's aapt stops on <id name=.../>; the same id as an item it reads.
		find $dir/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
		res+=(-S $dir/res)
		packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml))
	fi
done
aapt package -f -m -J $gen -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
	--extra-packages $(IFS=:; echo "${packages[*]}") -F target/resources.ap_
