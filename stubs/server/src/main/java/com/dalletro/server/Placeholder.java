package com.dalletro.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The pictures that the catalogue names (/img/...): there is no art, so each is a plain solid
 * placeholder, its colour taken from its name so that different pictures look different.
 */
class Placeholder {

    static Object png(Req req) throws IOException {
        int hash = req.path.hashCode();
        // light, readable colours: each channel between 128 and 230
        int rgb = ((128 + (hash & 0x7f) % 103) << 16) | ((128 + (hash >> 8 & 0x7f) % 103) << 8) | (128 + (hash >> 16 & 0x7f) % 103);
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
