# Packs the manifest and res with aapt into target/app.apk and checks R.java against the R that aapt makes.
SHELL = bash
A = target/aapt
R = com/sydara/desc

all:
	rm -rf target; mkdir -p target/classes $(A)
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk -J $(A)
	javac -d target/classes src/main/java/$(R)/R.java

test: all
	javac -d $(A) $(A)/R.java
	@j() { javap -c -constants -cp $$1 "com.sydara.desc.$$2" | sed 's/\#[0-9]* *//' | sort; }; p=0 f=0; \
	for c in $$(ls target/classes/$(R) $(A)/$(R) | grep '\.class$$' | sort -u); do \
		if diff <(j target/classes $${c%.class}) <(j $(A) $${c%.class}); then p=$$((p+1)); else f=$$((f+1)); fi; \
	done; echo "$$p passed, $$f failed"; [ $$f = 0 ]
