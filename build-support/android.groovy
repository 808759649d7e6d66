// Runs in generate-sources (gmavenplus). Makes AAR dependencies usable by javac/kotlinc/surefire and
// compiles Android resources with Debian's aapt (v1) for R.java + a resource APK for Robolectric.
//  1. every resolved artifact of type "aar": unpack classes.jar, libs/*.jar, res/, R.txt, AndroidManifest.xml
//     to target/aar/<groupId>/<artifactId>-<version>/ and point the Maven artifact at classes.jar
//     (so ${project.compileClasspathElements} / test classpath contain jars instead of .aar files);
//     libs/*.jar are added as extra artifacts of the same scope.
//  2. aapt package: app manifest + src/main/res + every AAR's res/ (overlays) against framework-res.apk
//     -> target/generated-sources/aapt/**/R.java (app package + --extra-packages for each AAR with an R.txt)
//     -> target/aapt/resources.ap_ (binary resources + compiled manifest, read by Robolectric)
//  3. target/generated-test-resources/aapt/com/android/tools/test_config.properties for Robolectric.
//  4. the sources: only the files and folders that build-support/sources.txt lists (paths under src/main/java)
//     are linked into target/src-main, which replaces src/main/java as a source root; stubs/src is one too.
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource
import org.apache.maven.plugin.MojoExecutionException

// -Dname=value on the command line wins over <properties> in the pom
def prop = { String name -> session.userProperties.getProperty(name) ?: project.properties.getProperty(name) }
def props = [:].withDefault { prop(it) }
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File genSrc = new File(target, 'generated-sources/aapt')
File apDir = new File(target, 'aapt')
File testRes = new File(target, 'generated-test-resources/aapt')
File manifest = new File(project.basedir, props['android.manifest'] ?: 'src/main/AndroidManifest.xml')
File appRes = new File(project.basedir, props['android.res'] ?: 'src/main/res')
String frameworkRes = props['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'
String aapt = props['android.aapt'] ?: 'aapt'
String appPackage = props['android.package']

if (!new File(frameworkRes).exists())
    throw new MojoExecutionException("${frameworkRes} missing: apt-get install -y aapt android-framework-res")

// public attrs of the framework-res.apk aapt links against (computed on first use)
GENERIC_FORMAT = 'reference|string|integer|float|boolean|color|dimension|fraction'
Set fwAttrs = null
frameworkAttrs = {
    if (fwAttrs == null) {
        def p = new ProcessBuilder(aapt, 'dump', 'resources', frameworkRes).redirectErrorStream(true).start()
        fwAttrs = new HashSet()
        p.inputStream.eachLine { l -> def m = l =~ /spec resource 0x\w+ android:attr\/(\w+)/; if (m.find()) fwAttrs << m.group(1) }
        p.waitFor()
        if (fwAttrs.isEmpty()) throw new MojoExecutionException("could not list attrs of ${frameworkRes} with ${aapt}")
    }
    fwAttrs
}

// ---- 1. AARs -> jars on the classpath --------------------------------------------------------------
CLASSPATH_HANDLER = new DefaultArtifactHandler('aar')
CLASSPATH_HANDLER.extension = 'jar'
CLASSPATH_HANDLER.language = 'java'
CLASSPATH_HANDLER.addedToClasspath = true
def libDirs = []          // [dir, package] of every AAR, in classpath (= Maven resolution) order
def extraJars = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    File aar = a.file
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.unpacked')
    if (aar.name.endsWith('.aar') && (!stamp.exists() || stamp.lastModified() < aar.lastModified())) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(aar).withCloseable { zip ->
            zip.entries().each { e ->
                String n = e.name
                if (e.isDirectory() || n.contains('..')) return
                if (n == 'classes.jar' || n == 'R.txt' || n == 'AndroidManifest.xml' ||
                    (n.startsWith('libs/') && n.endsWith('.jar')) || n.startsWith('res/')) {
                    File f = new File(dir, n); f.parentFile.mkdirs()
                    zip.getInputStream(e).withCloseable { Files.copy(it, f.toPath(), StandardCopyOption.REPLACE_EXISTING) }
                }
            }
        }
        // make aapt2-era library resources digestible for aapt v1 + the API 29 framework-res.apk:
        //  - aapt2 shorthand <id name="x"/>            -> <item type="id" name="x"/>
        //  - <attr name="android:X"/> in a declare-styleable, X newer than the framework (e.g. lStar, API 31)
        //      -> a library-local attr "android_X": the R field (Styleable_android_X) keeps its name
        //  - <item name="android:X"> style items with such an X -> dropped
        if (new File(dir, 'res').isDirectory()) new File(dir, 'res').eachDirMatch(~/values.*/) { vd ->
            vd.eachFileMatch(~/.*\.xml/) { f ->
                String t = f.text
                String fixed = t.replaceAll(/<id(\s)/, '<item type="id"$1').replaceAll(/<\/id>/, '</item>')
                fixed = fixed.replaceAll(/<attr\s+name="android:(\w+)"\s*(\/>|>\s*<\/attr>)/) { all, name, end ->
                    frameworkAttrs().contains(name) ? all : "<attr name=\"android_${name}\" format=\"${GENERIC_FORMAT}\"/>"
                }
                fixed = fixed.replaceAll(/(?s)<item\s+name="android:(\w+)"\s*>.*?<\/item>/) { all, name ->
                    frameworkAttrs().contains(name) ? all : ''
                }
                if (fixed != t) f.text = fixed
            }
        }
        stamp.text = aar.path
    }
    File classes = new File(dir, 'classes.jar')
    if (!classes.exists()) { // resource-only AAR: give the classpath an empty jar
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = CLASSPATH_HANDLER // the default handler of an unknown type ("aar") keeps it off the classpath
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { jar ->
        def extra = new DefaultArtifact(a.groupId, "${a.artifactId}__${jar.name - '.jar'}", a.version, a.scope,
                'jar', null, CLASSPATH_HANDLER)
        extra.file = jar
        extraJars << extra
    }
    String pkg = null
    File m = new File(dir, 'AndroidManifest.xml')
    if (m.exists()) { def mm = m.text =~ /package="([^"]+)"/; if (mm.find()) pkg = mm.group(1) }
    libDirs << [dir: dir, pkg: pkg]
}
project.artifacts.addAll(extraJars)
log.info("android: ${libDirs.size()} AARs -> classes.jar on the classpath (+${extraJars.size()} libs/*.jar)")

// ---- 2. aapt --------------------------------------------------------------------------------------
def resDirs = libDirs.collect { new File(it.dir, 'res') }.findAll { it.isDirectory() && it.list().length > 0 }
// packages whose code uses their own R class: every AAR shipping a non-empty R.txt
def extraPkgs = new LinkedHashSet(libDirs.findAll { it.pkg && new File(it.dir, 'R.txt').length() > 0 }.collect { it.pkg })
extraPkgs.remove(appPackage)
String override = prop('android.extraPackages')
if (override != null) { // e.g. -Dandroid.extraPackages=a.b:c.d to find out which library R classes are really needed ("none": app R only)
    extraPkgs = new LinkedHashSet(override.split(/[:,\s]+/).findAll { it && it != 'none' })
}
genSrc.deleteDir(); genSrc.mkdirs(); apDir.mkdirs()
File ap = new File(apDir, 'resources.ap_')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes, '-J', genSrc.path, '-F', ap.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
if (extraPkgs) cmd += ['--extra-packages', extraPkgs.join(':')]
File cmdFile = new File(apDir, 'aapt-command.txt'); cmdFile.text = cmd.join(' \\\n  ') + '\n'
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String out = proc.inputStream.text
int rc = proc.waitFor()
new File(apDir, 'aapt.log').text = out
if (rc != 0) {
    log.error(out)
    throw new MojoExecutionException("aapt failed (exit ${rc}); command in ${cmdFile}")
}
log.info("android: aapt -> ${ap} with ${resDirs.size()} library res dirs, R for ${appPackage} + ${extraPkgs.size()} extra packages")
project.addCompileSourceRoot(genSrc.path)

// ---- 3. Robolectric build-system API --------------------------------------------------------------
File cfg = new File(testRes, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${ap.absolutePath}
android_custom_package=${appPackage}
"""
project.addTestResource(new Resource(directory: testRes.path))

// ---- 4. the explicit source list ------------------------------------------------------------------
File srcMain = new File(project.basedir, 'src/main/java')
File tree = new File(target, 'src-main')
tree.deleteDir(); tree.mkdirs()
int linked = 0
new File(project.basedir, 'build-support/sources.txt').eachLine { String line ->
    String path = line.replaceAll(/#.*/, '').trim()
    if (!path) return
    File from = new File(srcMain, path)
    if (!from.exists()) throw new MojoExecutionException("sources.txt: ${path} does not exist under ${srcMain}")
    (from.isDirectory() ? from.listFiles().findAll { it.isFile() } : [from]).each { File f ->
        File link = new File(tree, srcMain.toPath().relativize(f.toPath()).toString())
        link.parentFile.mkdirs()
        if (!link.exists()) { Files.createSymbolicLink(link.toPath(), f.toPath()); linked++ }
    }
}
project.compileSourceRoots.remove(srcMain.path)
project.addCompileSourceRoot(tree.path)
File stubs = new File(project.basedir, 'stubs/src')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
log.info("android: ${linked} source files from build-support/sources.txt")
