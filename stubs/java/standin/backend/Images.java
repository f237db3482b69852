// Stand-in for the app's backend, not the real server: placeholder art drawn at run time.
package standin.backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

/**
 * Draws the stand-in's pictures: shapes only (no text, so no fonts are needed), the same picture
 * for the same name every time. The first part of the name says what it is for and so its size and
 * background: "stickers", "filters" and "masks" are transparent, the rest opaque.
 */
final class Images {

    private Images() {
    }

    /** A PNG, or an animated GIF when the name ends in ".gif". */
    static byte[] render(String name) {
        return name.endsWith(".gif") ? gif(name, 6) : png(draw(name, 0));
    }

    static String contentType(String name) {
        if (name.endsWith(".gif")) {
            return "image/gif";
        }
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".webp")) {
            return "image/webp";
        }
        return name.endsWith(".png") ? "image/png" : "application/octet-stream";
    }

    /** The file extension that the bytes' signature names: png, jpg, gif or webp; bin otherwise. */
    static String extensionOf(byte[] data) {
        if (data.length >= 4 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return "png";
        }
        if (data.length >= 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) {
            return "jpg";
        }
        if (data.length >= 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
            return "gif";
        }
        if (data.length >= 12 && data[0] == 'R' && data[1] == 'I' && data[8] == 'W' && data[9] == 'E') {
            return "webp";
        }
        return "bin";
    }

    private static int[] size(String kind) {
        switch (kind) {
            case "banners":
                return new int[] {1024, 400};
            case "games":
                return new int[] {640, 360};
            case "posts":
                return new int[] {640, 640};
            case "filters":
                return new int[] {512, 512};
            case "badges":
            case "previews":
                return new int[] {128, 128};
            default:
                return new int[] {256, 256};
        }
    }

    private static BufferedImage draw(String name, int frame) {
        String kind = name.contains("/") ? name.substring(0, name.indexOf('/')) : name;
        boolean transparent = kind.equals("stickers") || kind.equals("filters") || kind.equals("masks");
        int[] size = size(kind);
        int width = size[0];
        int height = size[1];
        // A preview is drawn as the picture it previews.
        Random random = new Random(name.replace("/preview/", "/").replaceAll("\\.(png|gif)$", "").hashCode());
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            if (kind.equals("masks")) {
                g.setColor(Color.WHITE);
                g.fillOval(width / 8, height / 8, width * 3 / 4, height * 3 / 4);
                return image;
            }
            if (!transparent) {
                g.setColor(pastel(random));
                g.fillRect(0, 0, width, height);
            }
            int shapes = transparent ? 1 : 3 + random.nextInt(4);
            for (int i = 0; i < shapes; i++) {
                g.setColor(bright(random));
                double scale = transparent ? 0.8 : 0.2 + random.nextDouble() * 0.4;
                int w = (int) (Math.min(width, height) * scale);
                int x = transparent ? (width - w) / 2 : random.nextInt(Math.max(1, width - w));
                int y = transparent ? (height - w) / 2 : random.nextInt(Math.max(1, height - w));
                // Animated pictures move their shapes a little each frame.
                int shift = (int) (Math.sin(frame * Math.PI / 3 + i) * w / 10);
                switch (random.nextInt(3)) {
                    case 0:
                        g.fillOval(x + shift, y, w, w);
                        break;
                    case 1:
                        g.fillRoundRect(x, y + shift, w, w, w / 4, w / 4);
                        break;
                    default:
                        g.fill(star(x + w / 2.0 + shift, y + w / 2.0, w / 2.0));
                }
                g.setColor(new Color(0, 0, 0, 90));
                g.setStroke(new BasicStroke(Math.max(2, w / 40f)));
                g.drawOval(x + w / 4 + shift, y + w / 4, w / 2, w / 2);
            }
            return image;
        } finally {
            g.dispose();
        }
    }

    private static Path2D star(double cx, double cy, double r) {
        Path2D path = new Path2D.Double();
        for (int i = 0; i < 10; i++) {
            double radius = i % 2 == 0 ? r : r * 0.45;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            double x = cx + Math.cos(angle) * radius;
            double y = cy + Math.sin(angle) * radius;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.closePath();
        return path;
    }

    private static Color pastel(Random random) {
        return Color.getHSBColor(random.nextFloat(), 0.25f, 0.97f);
    }

    private static Color bright(Random random) {
        return Color.getHSBColor(random.nextFloat(), 0.75f, 0.95f);
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * The picture on a 6x6x6 colour cube whose index 0 is transparent, so GIF frames keep the
     * transparent background of stickers.
     */
    private static BufferedImage indexed(BufferedImage image) {
        byte[] r = new byte[256];
        byte[] g = new byte[256];
        byte[] b = new byte[256];
        byte[] a = new byte[256];
        for (int i = 0; i < 216; i++) {
            r[i + 1] = (byte) (i / 36 * 51);
            g[i + 1] = (byte) (i / 6 % 6 * 51);
            b[i + 1] = (byte) (i % 6 * 51);
            a[i + 1] = (byte) 255;
        }
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_BYTE_INDEXED,
                new IndexColorModel(8, 256, r, g, b, a));
        WritableRaster raster = out.getRaster();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                int index = 0;
                if ((argb >>> 24) >= 128) {
                    index = 1 + Math.round(((argb >> 16) & 0xff) / 51f) * 36 + Math.round(((argb >> 8) & 0xff) / 51f) * 6
                            + Math.round((argb & 0xff) / 51f);
                }
                raster.setSample(x, y, 0, index);
            }
        }
        return out;
    }

    /** An endlessly looping GIF of the given number of frames, 150 ms each. */
    private static byte[] gif(String name, int frames) {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(stream);
            writer.prepareWriteSequence(null);
            for (int i = 0; i < frames; i++) {
                BufferedImage frame = indexed(draw(name, i));
                IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(frame), null);
                String format = metadata.getNativeMetadataFormatName();
                IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(format);
                IIOMetadataNode control = new IIOMetadataNode("GraphicControlExtension");
                control.setAttribute("disposalMethod", "restoreToBackgroundColor");
                control.setAttribute("userInputFlag", "FALSE");
                control.setAttribute("transparentColorFlag", "TRUE");
                control.setAttribute("delayTime", "15");
                control.setAttribute("transparentColorIndex", "0");
                root.appendChild(control);
                if (i == 0) {
                    IIOMetadataNode extensions = new IIOMetadataNode("ApplicationExtensions");
                    IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
                    loop.setAttribute("applicationID", "NETSCAPE");
                    loop.setAttribute("authenticationCode", "2.0");
                    loop.setUserObject(new byte[] {1, 0, 0});
                    extensions.appendChild(loop);
                    root.appendChild(extensions);
                }
                metadata.setFromTree(format, root);
                writer.writeToSequence(new IIOImage(frame, null, metadata), null);
            }
            writer.endWriteSequence();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            writer.dispose();
        }
        return out.toByteArray();
    }
}
