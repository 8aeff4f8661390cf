// Makes the placeholder art under src/main/assets: every image record the code reads, from
// ../shared/art/dims.tsv (container, offset, name, size the code implies, bytes free before the
// next offset). Each .bin container holds, at each offset, a 4-byte big-endian length and a PNG.
// Each image is one plain solid shape (one per frame of a sheet) in a colour of its own; digit
// strips carry their digits and buttons their word. Run: java tools/MakeArt.java ../shared/art/dims.tsv src/main/assets
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.regex.*;
import javax.imageio.*;
import javax.imageio.stream.ImageOutputStream;

/**
 * main groups the rows by container and offset. png picks each image's size and drops detail until
 * the image fits its room, draw paints the image and encodes it as a PNG, and words and text place
 * the labels.
 */
public class MakeArt {
    // sizes for records whose size the code does not fix, by the BitmapList field family
    static final Map<String, int[]> FAMILY = new HashMap<>();
    // sizes that fit where the code draws an image and its touch area, by image name
    static final Map<String, int[]> SIZE = new HashMap<>();
    // words on buttons, by image name; a word may stand at a part of the image: "x,y,w,h:word;..."
    static final Map<String, String> WORD = new HashMap<>();
    // hues for images that must be told apart from a neighbour whose name gives nearly the same hue
    static final Map<String, Integer> HUE = Map.of("menu/shop/menu_2_19.png", 10, "menu/level/menu_1_34.png", 110);
    static {
        // Each row gives a field family with a width and height in pixels. png uses this when the
        // record's own size columns hold no number and the name is not in SIZE.
        Object[][] f = { { "shops", 200, 50 }, { "word_score", 60, 20 }, { "level_names", 100, 30 },
                { "run_success", 70, 70 }, { "effect_bird_blast", 20, 20 }, { "award_1", 130, 60 },
                { "menu_right_level", 60, 40 }, { "win_expr", 120, 40 }, { "abouts", 200, 100 },
                { "bird_fh_die", 80, 100 }, { "clouds", 120, 50 }, { "bag", 80, 30 },
                { "BirdName.nameBird", 60, 30 }, { "run_cue", 40, 30 }, { "bear_talk", 300, 120 },
                { "level_point", 30, 30 }, { "logo", 240, 120 }, { "loclew", 240, 120 },
                { "run_getSuccess", 130, 60 }, { "OrderBoard.boardImg", 80, 40 }, { "nameStore", 90, 36 },
                { "menu_down", 90, 40 }, { "dirLF", 40, 40 }, { "award_clew", 150, 60 } };
        for (Object[] r : f) FAMILY.put((String) r[0], new int[] { (Integer) r[1], (Integer) r[2] });
        // These sizes win over both the record's own size and FAMILY, because png blanks the
        // record's size columns for these names.
        Object[][] z = { { "menu/rename/menu0_9.png", 90, 30 }, { "menu/rename/menu0_10.png", 60, 30 },
                { "menu/rename/menu0_11.png", 70, 30 }, { "menu/rename/menu0_12.png", 60, 30 },
                { "menu/rename/menu0_8.png", 200, 30 }, { "menu/rename/menu0_7.png", 260, 34 },
                { "menu/rename/menu0_15.png", 70, 30 }, { "menu/rename/k-4.png", 240, 40 },
                { "menu/rename/k.png", 120, 40 }, { "menu/rename/k-2.png", 120, 40 },
                { "menu/rename/k-3.png", 80, 36 }, { "menu/awardMenu/menu_3_3.png", 56, 30 },
                { "menu/board/b-1.png", 420, 610 }, { "menu/board/b-2.png", 63, 40 }, { "menu/board/b-3.png", 76, 40 },
                { "menu/board/b-4.png", 91, 40 }, { "menu/board/b-5.png", 60, 40 }, { "menu/board/b-6.png", 82, 40 },
                { "menu/board/b-7.png", 60, 30 }, { "menu/birdname/gx-00.png", 440, 740 },
                { "menu/birdname/gx-09.png", 120, 30 }, { "menu/birdname/gx-10.png", 60, 20 },
                { "menu/awardMenu/menu_3_7.png", 200, 200 }, { "end/lose_0.png", 320, 220 },
                { "end/lose_1.png", 320, 142 }, { "bag/bag_16.png", 110, 36 }, { "menu/level/menu_1_12.png", 48, 119 },
                { "menu/level/menu_1_33.png", 114, 62 }, { "menu/level/menu_1_34.png", 114, 62 },
                { "menu/level/menu_1_23.png", 90, 60 }, { "menu/level/menu_1_14.png", 124, 137 },
                { "menu/level/menu_1_15.png", 103, 124 }, { "menu/level/menu_1_16.png", 99, 121 },
                { "menu/level/menu_1_17.png", 148, 111 }, { "menu/level/menu_1_18.png", 106, 76 } };
        for (Object[] r : z) SIZE.put((String) r[0], new int[] { (Integer) r[1], (Integer) r[2] });
        // A plain word is centred on the whole image. A value with colons lists boxes in image
        // pixels, and each box carries its own word.
        String[][] w = { { "pause/pause_8.png", "Yes" }, { "pause/pause_7.png", "No" },
                { "end/win_3.png", "Out" }, { "end/win_4.png", "Next" }, { "end/win_5.png", "Retry" },
                { "menu/awardMenu/menu_3_4.png", "Back" }, { "menu/awardMenu/menu_3_3.png", "Rank" },
                { "menu/level/menu_1_20.png", "Back" }, { "menu/level/menu_1_19.png", "Start" },
                { "menu/shop/menu_2_17.png", "Back" }, { "menu/shop/menu_2_16.png", "Depot" },
                { "menu/ufo/menu_4_25.png", "Back" }, { "menu/ufo/menu_4_24.png", "Help" },
                { "menu/ufo/menu_4_15.png", "Music" }, { "menu/ufo/menu_4_16.png", "About" },
                { "menu/ufo/menu_4_17.png", "Sound" }, { "menu/rename/menu0_11.png", "OK" },
                { "menu/rename/menu0_9.png", "Rename" }, { "menu/rename/menu0_10.png", "Delete" },
                { "menu/rename/menu0_12.png", "Cancel" }, { "menu/rename/menu0_8.png", "Add" },
                { "menu/rename/menu0_15.png", "OK" }, { "menu/rename/k-3.png", "Users" },
                { "menu/board/b-2.png", "Score" }, { "menu/board/b-3.png", "Time" }, { "menu/board/b-4.png", "Kill" },
                { "menu/board/b-5.png", "Eat" }, { "menu/board/b-6.png", "Hit" }, { "menu/board/b-7.png", "Back" },
                { "menu/birdname/gx-09.png", "Name" },
                { "pause/pause_1.png", "22,42,116,55:Music;139,42,118,55:Sound;22,101,236,48:Continue;22,150,236,46:Restart;22,197,236,49:Quit" },
                { "menu/menu_0_5.png", "0,1,171,155:Sky;173,2,172,155:Levels;1,161,169,156:Shop;175,161,170,155:Hole" },
                { "pause/pause_9.png", "0,10,278,60:Restart?" }, { "pause/pause_6.png", "0,10,278,60:Quit?" },
                { "menu/menu_5.png", "0,10,278,60:Exit?" }, { "end/lose_4.png", "Retry" }, { "end/lose_3.png", "Out" },
                { "bag/bag_16.png", "Fight" }, { "bag/bag_12.png", "8,0,45,97:Bullets" }, { "bag/bag_11.png", "8,0,45,97:Skills" },
                { "menu/shop/menu_2_18.png", "0,105,100,62:Buy;247,105,93,62:No" }, { "menu/shop/menu_2_19.png", "247,105,93,62:No" },
                { "menu/level/menu_1.png", "314,387,135,95:1;84,328,124,118:2;58,211,103,116:3;167,157,99,121:4;315,83,142,109:5;195,19,106,76:6" },
                { "menu/level/menu_1_12.png", "Endless" }, { "menu/level/menu_1_33.png", "Play" }, { "menu/level/menu_1_34.png", "Play" },
                { "menu/level/menu_1_23.png", "Back" }, { "menu/level/menu_1_21.png", "0,276,100,130:Back" } };
        for (String[] r : w) WORD.put(r[0], r[1]);
        // Level name images 10 to 39 carry the numbers 1 to 30.
        for (int i = 0; i < 30; i++) WORD.put("levelname/level_name_" + (i + 10) + ".png", String.valueOf(i + 1));
        // the bird naming panel stands at (20, 0): its OK, and the numbers of the fifteen faces (cells of
        // 109x37 from (77, 419)) at the left of each cell, where the face marker leaves room
        StringBuilder faces = new StringBuilder("140,650,180,75:OK");
        // Cell i sits at column i % 3 and row i / 3, with x being 77 less the panel's 20. For
        // example, cell 4 gives the box 166,456,34,37 with the label 5.
        for (int i = 0; i < 15; i++) faces.append(";").append(57 + 109 * (i % 3)).append(",").append(419 + 37 * (i / 3)).append(",34,37:").append(i + 1);
        WORD.put("menu/birdname/gx-00.png", faces.toString());
    }

    /**
     * a[0] is the dims file and a[1] is the output folder.
     */
    public static void main(String[] a) throws Exception {
        Path out = Paths.get(a[1]);
        Map<String, TreeMap<Integer, String[]>> files = new TreeMap<>();
        for (String line : Files.readAllLines(Paths.get(a[0]))) {
            // A limit of -1 keeps trailing empty columns, so a row whose last columns are empty
            // still has a c[8] to read.
            String[] c = line.split("\t", -1);
            // Skips the header row, whose first column is asset_file.
            if (c[0].equals("asset_file")) continue;
            // An offset of - marks a standalone PNG file. It becomes the key -1, which sorts
            // first.
            int off = c[1].equals("-") ? -1 : Integer.parseInt(c[1]);
            // putIfAbsent keeps only the first row for a repeated container and offset. Each inner
            // TreeMap orders a container's records by offset, and the outer TreeMap orders the
            // containers by path.
            files.computeIfAbsent(c[0], k -> new TreeMap<>()).putIfAbsent(off, c);
        }
        int n = 0;
        for (Map.Entry<String, TreeMap<Integer, String[]>> e : files.entrySet()) {
            Path p = out.resolve(e.getKey());
            Files.createDirectories(p.getParent());
            // Only the first row is drawn for such a path, and no size limit applies to it.
            if (e.getValue().firstKey() < 0) { // a whole PNG file
                Files.write(p, png(e.getValue().firstEntry().getValue(), Integer.MAX_VALUE));
                n++;
                continue;
            }
            ByteArrayOutputStream bin = new ByteArrayOutputStream();
            for (Map.Entry<Integer, String[]> r : e.getValue().entrySet()) {
                String[] c = r.getValue();
                while (bin.size() < r.getKey()) bin.write(0);
                // c[8] is the number of free bytes before the next offset, and 4 of them go to the
                // length word, so 1000 free bytes allow a PNG of at most 996 bytes. EOF means no
                // limit.
                int room = c[8].equals("EOF") ? Integer.MAX_VALUE : Integer.parseInt(c[8]) - 4;
                byte[] img = png(c, room);
                new DataOutputStream(bin).writeInt(img.length);
                bin.write(img);
                n++;
            }
            Files.write(p, bin.toByteArray());
        }
        System.out.println(n + " images in " + files.size() + " files");
    }

    /**
     * A number is raised to at least 1, so "0" gives 1. Anything that is not a number, such as an
     * empty column, gives dflt.
     */
    static int size(String s, int dflt) {
        try { return Math.max(1, Integer.parseInt(s)); } catch (NumberFormatException x) { return dflt; }
    }

    /**
     * Chooses the image's size and draws it, dropping detail until the PNG fits in room bytes.
     */
    static byte[] png(String[] c, int room) throws IOException {
        // The family is the first field of c[3] with everything from its first [ removed, so
        // "shops[3],x" gives "shops". ev is c[7], the text that draw searches.
        String name = c[2], field = c[3].replaceAll("\\[.*", "").split(",")[0], ev = c[7];
        // The defaults come from SIZE by name, else FAMILY by field, else 48 by 48. They apply
        // only where the record's own columns hold no number.
        int[] d = SIZE.getOrDefault(name, FAMILY.getOrDefault(field, new int[] { 48, 48 }));
        // Blanking the record's size columns makes size() fall back to d, so a SIZE entry always
        // wins over the record.
        if (SIZE.containsKey(name)) c[4] = c[5] = "";
        int w = size(c[4], d[0]), h = size(c[5], d[1]);
        // plain 0 draws everything, 1 drops the words, and 2 draws one filled rectangle. The first
        // result that fits is returned, and each miss is reported.
        for (int plain = 0; plain < 3; plain++) { // then without its word, then a plain rectangle
            byte[] b = draw(name, ev, w, h, plain);
            if (b.length <= room) return b;
            System.out.println(name + ": " + b.length + " bytes do not fit in " + room + (plain == 0 ? ", drawn without its word" : ", drawn as a plain rectangle"));
        }
        // This is reached only when even the filled rectangle is larger than room.
        throw new IOException(name + " does not fit in " + room + " bytes");
    }

    static byte[] draw(String name, String ev, int w, int h, int plain) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        int hash = name.hashCode();
        // hash >>> 8 is never negative, so % 360 gives a hue from 0 to 359 degrees unless HUE
        // names one.
        float hue = HUE.getOrDefault(name, (hash >>> 8) % 360) / 360f;
        // An image of at least 480 by 800 counts as a background. It gets a pale colour, so that
        // dark grey words on it stay readable.
        boolean back = w >= 480 && h >= 800;
        Color col = Color.getHSBColor(hue, back ? 0.25f : 0.65f, back ? 0.92f : 0.7f);
        g.setColor(col);
        // Only the text before "draw sites" is searched, so numbers after it do not set the cell
        // count.
        String ev0 = ev.split("draw sites")[0];
        Matcher m = Pattern.compile("\\b(\\d+) (?:cells|frames)").matcher(ev0);
        // A phrase such as "4 frames" or "4 cells" sets the number of cells; the default is 1.
        int cells = m.find() ? Integer.parseInt(m.group(1)) : 1;
        m = Pattern.compile("(width|height)/(\\d+)").matcher(ev0);
        boolean vertical = ev0.contains("vertical");
        // A width/N or height/N phrase wins over both: "height/5" gives five cells stacked
        // vertically.
        if (m.find()) { cells = Integer.parseInt(m.group(2)); vertical = m.group(1).equals("height"); }
        // A background, an image of 64 pixels or fewer such as 8 by 8, or the last retry becomes
        // one filled rectangle.
        if (back || w * h <= 64 || plain == 2) {
            g.fillRect(0, 0, w, h);
            // Words go on a background only on the first try.
            if (back && plain == 0) words(g, WORD.get(name), w, h, Color.DARK_GRAY); // on a light background
        } else if (name.equals("fui_pole.png")) { // two poles and the wire between them
            g.fillRect(18, 7, 50, 258); g.fillRect(409, 2, 53, 263); g.fillRect(18, 55, 444, 4);
        } else if (name.equals("fui_2.png")) { // ground below the ground line
            g.fillRect(0, 27, w, h - 27);
        } else if (name.contains("jingbao") || name.contains("ski_4_1")) { // a corner piece
            g.fillOval(-w / 2, -h / 2, w, h);
        } else {
            // Splits the image into equal cells along one axis, each at least 1 pixel wide, so a
            // 120 by 30 strip of 4 frames gives cells of 30 by 30.
            int cw = vertical ? w : Math.max(1, w / cells), ch = vertical ? Math.max(1, h / cells) : h;
            for (int i = 0; i < cells; i++) {
                int x = vertical ? 0 : i * cw, y = vertical ? i * ch : 0;
                int r = Math.min(cw, ch) / 3;
                // Each cell is inset by 1 pixel on a side longer than 4 pixels, and its corner
                // radius is a third of the shorter side. A 30 by 30 cell gives a 28 by 28 shape at
                // (x+1, y+1) with a radius of 10.
                g.fillRoundRect(x + (cw > 4 ? 1 : 0), y + (ch > 4 ? 1 : 0), cw - (cw > 4 ? 2 : 0), ch - (ch > 4 ? 2 : 0), r, r);
            }
            String text = WORD.get(name);
            // Digits are drawn on the first try and on the retry without words, because only plain
            // 2 leaves them out; digits go past 9 by wrapping, so 12 cells read 0 to 9, then 0 and
            // 1.
            if (ev0.contains("digit strip") || name.startsWith("word/num_") || name.endsWith("menu_2_num.png")) {
                // A quoted "+" in the text makes the first cell a plus sign, so 11 cells read +,
                // 0, 1 and so on up to 9.
                int first = ev0.contains("\"+\"") ? -1 : 0;
                for (int i = 0; i < cells; i++) {
                    String t = i + first < 0 ? "+" : String.valueOf((i + first) % 10);
                    text(g, t, vertical ? 0 : i * cw, vertical ? i * ch : 0, cw, ch, Color.WHITE);
                }
            } else if (plain == 0) {
                words(g, text, w, h, Color.WHITE);
            }
        }
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageWriter iw = ImageIO.getImageWritersByFormatName("png").next();
        ImageWriteParam p = iw.getDefaultWriteParam();
        // setCompressionQuality is accepted only in explicit mode, so this call has to come before
        // it.
        p.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        p.setCompressionQuality(0f); // the smallest file
        try (ImageOutputStream io = ImageIO.createImageOutputStream(o)) {
            iw.setOutput(io);
            iw.write(null, new IIOImage(img, null, null), p);
        }
        return o.toByteArray();
    }

    // a word on the whole image, or words at parts of it: "x,y,w,h:word;..."
    static void words(Graphics2D g, String text, int w, int h, Color c) {
        // null means the image has no word.
        if (text == null) return;
        if (!text.contains(":")) { text(g, text, 0, 0, w, h, c); return; }
        for (String part : text.split(";")) {
            // Each part holds x,y,w,h before the colon and its word after it, so
            // "22,42,116,55:Music" puts Music in the 116 by 55 box at (22, 42).
            String[] r = part.split(":")[0].split(",");
            text(g, part.split(":")[1], Integer.parseInt(r[0]), Integer.parseInt(r[1]), Integer.parseInt(r[2]), Integer.parseInt(r[3]), c);
        }
    }

    static void text(Graphics2D g, String t, int x, int y, int w, int h, Color c) {
        g.setColor(c);
        // Starts at 80% of the box height and at no less than 6 points, so a 55-pixel box starts
        // at 44.
        int size = Math.max(6, (int) (h * 0.8));
        Font f = new Font(Font.SANS_SERIF, Font.BOLD, size);
        FontMetrics fm = g.getFontMetrics(f);
        // Shrinks the font one point at a time until the word fits the box width less 2 pixels. It
        // stops at 6 points even if the word still does not fit.
        while (size > 6 && fm.stringWidth(t) > w - 2) { f = f.deriveFont((float) --size); fm = g.getFontMetrics(f); }
        g.setFont(f);
        // Centres the word by its measured width. The baseline at (h + ascent - descent) / 2 below
        // y puts the middle of the ascent-to-descent span at h / 2.
        g.drawString(t, x + (w - fm.stringWidth(t)) / 2, y + (h + fm.getAscent() - fm.getDescent()) / 2);
    }
}
