/*
 * Prepares downloaded AAR and jar libraries for a Maven build that links resources with aapt v1.
 * It lists RAW_DIR in sorted order, skips all work when that listing matches the one recorded by
 * the last completed run, and otherwise empties both output folders. Jars, and the jars inside
 * AARs, are merged into one class tree while service descriptors are concatenated in a shared map;
 * AAR res, R.txt and manifests go to per-AAR folders. Macros from every AAR are collected before
 * any res is rewritten, so a rewrite can inline a macro defined in another library.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Turns the served AARs and jars into what a Maven build can use: each AAR's res/, R.txt and
 * AndroidManifest.xml go to AARS/<name>/ (the res rewritten where Debian's aapt v1 rejects it), and
 * the classes of every AAR (classes.jar, libs/*.jar) and jar are merged into CLASSES.
 * Usage: java UnpackLibraries.java RAW_DIR AARS_DIR CLASSES_DIR
 */
public class UnpackLibraries {
    /** The highest API level that framework-res.apk (API 29) knows. */
    private static final int MAX_API = 29;
    /**
     * Matches an API qualifier such as "-v31" in "drawable-night-v31"; group 1 is the level.
     */
    private static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?:$|-)");
    private static final Pattern ID_ELEMENT = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Two alternatives cover either attribute order, so the android: name lands in group 1 or
     * group 2.
     */
    private static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile(
            "<attr\\s+(?:format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\")\\s*/>");
    /**
     * DOTALL lets a macro body span lines, and the lazy body stops each match at its own closing
     * tag.
     */
    private static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Matches a dimen whose text ends in a percent sign, such as 50%.
     */
    private static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    private static final Pattern USED_ID = Pattern.compile("\"@id/");

    public static void main(String[] args) throws IOException {
        Path raw = Path.of(args[0]);
        Path aars = Path.of(args[1]);
        Path classes = Path.of(args[2]);
        Files.createDirectories(aars);
        Files.createDirectories(classes);
        // Keyed by entry path under META-INF/services/; filled across all jars and written once at
        // the end.
        Map<String, StringBuilder> services = new LinkedHashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.list(raw)) {
            files = s.sorted().toList();
        }
        Path stamp = aars.resolve("unpacked.txt");
        // The stamp compares file paths only, in sorted order.
        String list = files.toString();
        if (Files.exists(stamp) && Files.readString(stamp).equals(list)) {
            System.out.println("libraries already unpacked");
            return;
        }
        // The earlier output goes, so a changed library leaves no old classes or res behind.
        for (Path dir : List.of(classes, aars)) {
            try (Stream<Path> s = Files.walk(dir)) {
                // Reverse order visits children before their parent, so each directory is empty
                // when deleted; the root folder itself stays.
                for (Path p : s.sorted(Comparator.reverseOrder()).toList()) {
                    if (!p.equals(dir)) Files.delete(p);
                }
            }
        }
        Map<String, String> macros = new LinkedHashMap<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path f : files) {
            String name = f.getFileName().toString();
            if (name.endsWith(".jar")) {
                mergeJar(Files.newInputStream(f), classes, services);
            } else if (name.endsWith(".aar")) {
                // The per-AAR folder is the file name without ".aar".
                Path out = aars.resolve(name.substring(0, name.length() - 4));
                unpackAar(f, out, classes, services);
                if (Files.isDirectory(out.resolve("res"))) {
                    resDirs.add(out.resolve("res"));
                    collectMacros(out.resolve("res"), macros);
                }
            }
        }
        // Runs only after every AAR is unpacked, so the macros map is complete.
        for (Path res : resDirs) {
            fixResources(res, macros);
        }
        // Each service file holds the lines of every jar that shipped it.
        for (Map.Entry<String, StringBuilder> e : services.entrySet()) {
            Path p = classes.resolve(e.getKey());
            Files.createDirectories(p.getParent());
            Files.writeString(p, e.getValue().toString());
        }
        // The stamp was deleted with the AARS folder, so an interrupted run leaves none and the
        // next run unpacks again.
        Files.writeString(stamp, list);
        System.out.println("unpacked " + files.size() + " libraries, " + resDirs.size() + " res folders");
    }

    private static void unpackAar(Path aar, Path out, Path classes, Map<String, StringBuilder> services) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Nested jars are read into memory because mergeJar closes the stream it gets,
                // which would otherwise close this AAR's stream.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    mergeJar(new java.io.ByteArrayInputStream(zip.readAllBytes()), classes, services);
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    // The second path part is the folder, e.g. "values-v31" from
                    // res/values-v31/values-v31.xml, skipped since 31 > 29.
                    if (n.startsWith("res/") && tooNew(n.split("/")[1])) continue;
                    Path p = out.resolve(n);
                    Files.createDirectories(p.getParent());
                    Files.write(p, zip.readAllBytes());
                }
            }
        }
    }

    private static boolean tooNew(String folder) {
        Matcher m = VERSION_QUALIFIER.matcher(folder);
        // "drawable-v21" gives 21 and is kept; a folder with no -vN qualifier is never too new.
        return m.find() && Integer.parseInt(m.group(1)) > MAX_API;
    }

    private static void mergeJar(InputStream in, Path classes, Map<String, StringBuilder> services) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                String n = e.getName();
                // Skips module descriptors, multi-release copies, signature files and MANIFEST.MF,
                // which matches the .MF alternative.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
                        || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC|MF)")) {
                    continue;
                }
                if (n.startsWith("META-INF/services/")) {
                    // Each jar's text is followed by a newline so its last provider line cannot
                    // join the next jar's first.
                    services.computeIfAbsent(n, k -> new StringBuilder())
                            .append(new String(zip.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
                    continue;
                }
                Path p = classes.resolve(n);
                // Two libraries may ship the same Kotlin module name (RxKotlin 2 and 3): keep each file,
                // since the compiler reads every META-INF/*.kotlin_module to find top-level functions.
                for (int i = 2; n.endsWith(".kotlin_module") && Files.exists(p); i++) {
                    p = classes.resolve(n.replace(".kotlin_module", "-" + i + ".kotlin_module"));
                }
                // For other entries the first library to ship a path wins, in sorted input order;
                // an AAR's classes count when that AAR is reached.
                if (Files.exists(p)) continue;
                Files.createDirectories(p.getParent());
                Files.write(p, zip.readAllBytes(), StandardOpenOption.CREATE_NEW);
            }
        }
    }

    private static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Only values* folders hold macro definitions; a later definition of the same name
            // replaces an earlier one.
            for (Path p : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).toList()) {
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Rewrites what aapt v1 rejects, in place (the folder is this build's own copy). */
    private static void fixResources(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(x -> x.toString().endsWith(".xml")).toList()) {
                String text = Files.readString(p);
                String t = text;
                // Value files and other XML such as layouts or drawables need different rewrites.
                boolean values = p.getParent().getFileName().toString().startsWith("values");
                if (values) {
                    // The <id> element becomes the equivalent item form.
                    t = ID_ELEMENT.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    // The android: attribute declaration loses its format and stays a plain
                    // reference to the framework attribute.
                    t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll(m -> "<attr name=\"" + (m.group(1) != null ? m.group(1) : m.group(2)) + "\"/>");
                    // Definitions are removed here; their uses are inlined below.
                    t = MACRO.matcher(t).replaceAll("");
                    // <dimen name="w">50%</dimen> becomes a fraction item holding 50%.
                    t = PERCENT_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                    // Renamed to match the android_lStar attr that LinkResources writes into its
                    // extra res.
                    t = t.replace("name=\"android:lStar\"", "name=\"android_lStar\"");
                } else {
                    // "@+id/" creates the id when no values file declares it.
                    t = USED_ID.matcher(t).replaceAll("\"@+id/");
                    // The attribute moves to the app namespace, resolving to the android_lStar
                    // attr.
                    t = t.replace("android:lStar=", "app:android_lStar=");
                    if (t.contains("app:android_lStar=") && !t.contains("xmlns:app=")) {
                        // "<(\w+)" cannot match "<?xml" or "<!--", so the namespace goes on the
                        // root element.
                        t = t.replaceFirst("<(\\w+)", "<$1 xmlns:app=\"http://schemas.android.com/apk/res-auto\"");
                    }
                }
                // Both forms are replaced: element text ending at "<" and a quoted attribute
                // value; with macro m holding x, <item>@macro/m</item> becomes <item>x</item>.
                if (t.contains("@macro/")) {
                    for (Map.Entry<String, String> m : macros.entrySet()) {
                        t = t.replace("@macro/" + m.getKey() + "<", m.getValue() + "<")
                                .replace("\"@macro/" + m.getKey() + "\"", "\"" + m.getValue() + "\"");
                    }
                }
                // Files with no change are not rewritten.
                if (!t.equals(text)) Files.writeString(p, t);
            }
        }
    }
}
