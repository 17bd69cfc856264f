package jalralio.sutil;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Reads image files into the PNG bytes that the entities store.
 */
public class Imagen {

    /**
     * Scales the image to fit a square of the size given, keeping its proportions.
     */
    public static byte[] imageToArray(File file, int size) throws IOException {
        BufferedImage img = leer(file);
        double escala = Math.min((double) size / img.getWidth(), (double) size / img.getHeight());
        return escalar(img, Math.max(1, (int) Math.round(img.getWidth() * escala)),
                Math.max(1, (int) Math.round(img.getHeight() * escala)));
    }

    /**
     * Scales the image to the width and height given.
     */
    public static byte[] imageToArray(File file, int width, int height) throws IOException {
        return escalar(leer(file), width, height);
    }

    private static BufferedImage leer(File file) throws IOException {
        BufferedImage img = ImageIO.read(file);
        if (img == null) {
            throw new IOException("No es un archivo de imagen: " + file);
        }
        return img;
    }

    private static byte[] escalar(BufferedImage img, int width, int height) throws IOException {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, 0, 0, width, height, null);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "png", bytes);
        return bytes.toByteArray();
    }
}
