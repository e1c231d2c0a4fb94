/*
 * Runs aapt once over the app's res, every library folder that kept a res directory and a
 * generated values folder, producing a resource apk, the app's R.java and a text symbol table.
 * That symbol table then supplies the ids for each remaining library package's R class, which is
 * built from that library's own R.txt so only symbols it declares are emitted. Finally it writes
 * the properties file that points the test runner at the merged manifest, the apk and the app
 * package. The symbols are read only after aapt exits successfully.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Links the app's res with every library's res through Debian's aapt into a resource apk and the
 * app's R class (as the package the code imports it from), then writes each library's R class from
 * its R.txt with the linked ids, and Robolectric's test_config.properties.
 * Usage: java LinkResources.java MANIFEST APP_RES AARS_DIR TARGET_DIR
 */
public class LinkResources {
    /**
     * Passed to aapt with -I, so android: attributes and resources resolve against it instead of
     * being linked into the output apk.
     */
    private static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** Library R classes the code imports that no library holds: copies of the app's R. */
    private static final String EXTRA_PACKAGES = "com.npaw.plugin:com.ixdezo.android.wildfire";
    /**
     * Captures the first package="..." attribute; used for both the app manifest and each library
     * manifest.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path manifest = Path.of(args[0]);
        Path appRes = Path.of(args[1]);
        Path aars = Path.of(args[2]);
        Path target = Path.of(args[3]);
        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-symbols");
        Path extraRes = target.resolve("extra-res");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // The values subfolder is needed because aapt reads value resources only from values*
        // folders.
        Files.createDirectories(extraRes.resolve("values"));
        // The local stand-in for android:lStar (newer than framework-res.apk), see UnpackLibraries.
        Files.writeString(extraRes.resolve("values/attrs.xml"),
                "<resources><attr name=\"android_lStar\" format=\"float\"/></resources>\n");

        // Only AAR folders that kept a res directory are linked; sorting gives the same -S order
        // on every run.
        List<Path> libraries = new ArrayList<>();
        try (Stream<Path> s = Files.list(aars)) {
            for (Path p : s.sorted().toList()) {
                if (Files.isDirectory(p.resolve("res"))) libraries.add(p);
            }
        }
        // -m makes package directories under gen for R.java, --extra-packages makes aapt also
        // write R classes for the listed packages with the same ids, --output-text-symbols writes
        // R.txt into the symbols folder, and --auto-add-overlay lets later -S folders add new
        // resources rather than only override existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-I", FRAMEWORK, "-M", manifest.toString(),
                "--extra-packages", EXTRA_PACKAGES,
                "-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // The app res is optional; without it only library and generated res are linked.
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (Path lib : libraries) {
            cmd.add("-S");
            cmd.add(lib.resolve("res").toString());
        }
        // The generated folder goes last so its android_lStar attr exists for the library files
        // that were rewritten to use it.
        cmd.add("-S");
        cmd.add(extraRes.toString());
        // inheritIO shows aapt's messages on this console; a nonzero exit stops before any R class
        // or config is written from a stale or partial R.txt.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Keys such as "attr colorPrimary" map to the value text aapt assigned in the linked app.
        Map<String, String> ids = readSymbols(symbols.resolve("R.txt"));
        String appPackage = packageOf(manifest);
        Map<String, List<Path>> byPackage = new LinkedHashMap<>();
        for (Path lib : libraries) {
            Path rtxt = lib.resolve("R.txt");
            Path libManifest = lib.resolve("AndroidManifest.xml");
            // A library folder without both R.txt and a manifest gets no R class.
            if (!Files.exists(rtxt) || !Files.exists(libManifest)) continue;
            String pkg = packageOf(libManifest);
            // Skipped packages already have an R class from aapt: the app package itself, and any
            // package found within the EXTRA_PACKAGES text, which --extra-packages covered.
            if (pkg == null || pkg.equals(appPackage) || EXTRA_PACKAGES.contains(pkg)) continue;
            // Several AARs may share one package; their R.txt files are merged into a single R
            // class.
            byPackage.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
        }
        for (Map.Entry<String, List<Path>> e : byPackage.entrySet()) {
            writeLibraryR(e.getKey(), e.getValue(), ids, gen);
        }

        // Under test-classes the file sits on the test classpath as
        // com/android/tools/test_config.properties; absolute paths keep it valid whatever the
        // working directory.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n");
        // The folder count includes the app res folder as one.
        System.out.println("linked " + (libraries.size() + 1) + " res folders; wrote " + byPackage.size() + " library R classes");
    }

    private static String packageOf(Path manifest) throws IOException {
        Matcher m = PACKAGE.matcher(Files.readString(manifest));
        // Returns null when the text has no package attribute.
        return m.find() ? m.group(1) : null;
    }

    /** "type name" to its value text, from aapt's R.txt. */
    private static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // The limit of 4 keeps an array value such as "{ 0x7f010000, 0x7f010001 }" whole; "int
            // attr colorPrimary 0x7f030001" gives key "attr colorPrimary" and value "0x7f030001",
            // and shorter lines are dropped.
            String[] f = line.split(" ", 4);
            // A repeated key keeps the value of its last line.
            if (f.length == 4) out.put(f[1] + " " + f[2], f[3]);
        }
        return out;
    }

    /** The library's R with the linked app's values, keeping only the symbols that were linked. */
    private static void writeLibraryR(String pkg, List<Path> rtxts, Map<String, String> ids, Path gen) throws IOException {
        Map<String, StringBuilder> classes = new LinkedHashMap<>();
        // The set drops identical lines repeated across R.txt files of the same package.
        java.util.Set<String> lines = new java.util.LinkedHashSet<>();
        for (Path rtxt : rtxts) lines.addAll(Files.readAllLines(rtxt));
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            if (f.length < 3) continue;
            // The value comes from the linked table, not the library's R.txt, so library code sees
            // the same ids as the apk.
            String value = ids.get(f[1] + " " + f[2]);
            if (value == null) continue;
            // One nested class per resource type, in the order types are first seen.
            StringBuilder sb = classes.computeIfAbsent(f[1], k -> new StringBuilder());
            // The library's declared type picks the field type; a styleable value keeps its
            // braces, which form a valid array initializer.
            if (f[0].equals("int[]")) {
                sb.append("    public static final int[] ").append(f[2]).append(" = ").append(value).append(";\n");
            } else {
                sb.append("    public static final int ").append(f[2]).append(" = ").append(value).append(";\n");
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : classes.entrySet()) {
            src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        }
        src.append("}\n");
        // The path mirrors the package under gen, the same layout aapt's -m uses for the R classes
        // it writes.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src.toString());
    }
}
