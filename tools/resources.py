# Build step, run by the pom at initialize once the AARs are copied into TARGET_DIR/aars: each is unpacked
# into TARGET_DIR/aar/NAME; their classes go into TARGET_DIR/classes, so onto the compile and test class
# paths; one aapt run over src/main/res and the fixed res/ of every AAR gives the R classes
# (generated-sources/r) and resources.ap_; it also writes Robolectric's test_config.properties.
# usage: resources.py TARGET_DIR
import glob, os, re, shutil, subprocess, sys, zipfile
target = sys.argv[1]
here = os.path.dirname(os.path.abspath(__file__))
framework = '/usr/share/android-framework-res/framework-res.apk'
manifest, res = 'src/main/AndroidManifest.xml', 'src/main/res'
gen, apk = os.path.join(target, 'generated-sources/r'), os.path.join(target, 'resources.ap_')

for aar in glob.glob(os.path.join(target, 'aars/*.aar')):
    out = os.path.join(target, 'aar', os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)

classes, stamp = os.path.join(target, 'classes'), os.path.join(target, 'aar-classes.stamp')
jars = glob.glob(os.path.join(target, 'aar/*/classes.jar')) + glob.glob(os.path.join(target, 'aar/*/libs/*.jar'))
if not os.path.exists(stamp) or os.path.getmtime(stamp) < max(os.path.getmtime(j) for j in jars):
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            z.extractall(classes, [n for n in z.namelist() if n.endswith(('.class', '.kotlin_module'))])
    open(stamp, 'w').close()

def newest(path):
    return max([os.path.getmtime(os.path.join(r, f)) for r, _, fs in os.walk(path) for f in fs] + [os.path.getmtime(path)])

if not os.path.exists(apk) or os.path.getmtime(apk) < max(newest(res), newest(manifest), newest(os.path.join(target, 'aar'))):
    attrs = os.path.join(target, 'framework-attrs.txt')
    dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True, check=True).stdout
    open(attrs, 'w').write('\n'.join(re.findall(r'spec resource 0x[0-9a-f]* android:attr/([A-Za-z0-9_]*)', dump)))
    args, packages = [], []
    aars = os.path.join(target, 'aar')
    for name in sorted(os.listdir(aars)):
        lib = os.path.join(aars, name)
        if os.path.isdir(os.path.join(lib, 'res')):
            fixed = os.path.join(target, 'aar-res', name)
            subprocess.run([sys.executable, os.path.join(here, 'fixres.py'), os.path.join(lib, 'res'), fixed, attrs], check=True)
            args += ['-S', fixed]
            packages.append(re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read()).group(1))
    assets = os.path.join(target, 'assets')  # the libraries' assets (libphonenumber's metadata), packed as an app's are
    for lib_assets in glob.glob(os.path.join(aars, '*/assets')):
        shutil.copytree(lib_assets, assets, dirs_exist_ok=True)
    os.makedirs(assets, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    subprocess.run(['aapt', 'package', '-f', '-m', '-M', manifest, '-S', res, '-A', assets] + args + [
        '--auto-add-overlay', '--extra-packages', ':'.join(packages), '-I', framework, '-J', gen, '-F', apk], check=True)
    subprocess.run([sys.executable, os.path.join(here, 'patchr.py'), gen], check=True)

config = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')
os.makedirs(os.path.dirname(config), exist_ok=True)
open(config, 'w').write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=md.egov.elrivia\n'
                        % (os.path.abspath(manifest), os.path.abspath(apk)))
