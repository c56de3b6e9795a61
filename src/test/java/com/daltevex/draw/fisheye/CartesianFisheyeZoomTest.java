/*
 * Checks CartesianFisheyeZoom on the unit interval of each axis. Undistort inverts distort, the
 * window around the centre is stretched by the zoom factor, and the centre is clamped. The zoom is
 * capped so the stretched window still fits. The test also checks that a LinearCoordinateSystem
 * maps y upward and bends a DrawObjectList's painting once the zoom is set as its distortion.
 */
package com.daltevex.draw.fisheye;

import com.daltevex.draw.DrawObjectList;
import com.daltevex.draw.PolygonDrawObject;
import com.daltevex.draw.coordinate.LinearCoordinateSystem;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.image.BufferedImage;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CartesianFisheyeZoomTest {

    @Test
    void undistortInvertsDistortAndTheWindowIsStretched() {
        CartesianFisheyeZoom zoom = new CartesianFisheyeZoom();
        zoom.setVisibleWidth(0.2);
        zoom.setVisibleHeight(0.2);
        zoom.setZoomFactor(3);
        zoom.setXCenter(0.3);
        zoom.setYCenter(0.95); // clamped to 0.9
        for (double v : new double[] {0.05, 0.25, 0.35, 0.9}) {
            // The x window is 0.2 to 0.4. The test values lie both inside it and on either side,
            // and every one must survive the round trip.
            assertEquals(v, zoom.undistortX(zoom.distortX(v)), 1e-9);
            assertEquals(v, zoom.undistortY(zoom.distortY(v)), 1e-9);
        }
        // The window 0.2 to 0.4 is 0.2 wide, and zoom 3 stretches it to 0.6.
        assertEquals(0.6, zoom.distortX(0.4) - zoom.distortX(0.2), 1e-9);
        // The axis end maps to itself.
        assertEquals(1.0, zoom.distortY(1.0), 1e-9);
    }

    @Test
    void zoomIsCappedSoTheWindowFitsOnBothAxes() {
        CartesianFisheyeZoom zoom = new CartesianFisheyeZoom();
        zoom.setVisibleWidth(0.2);
        zoom.setVisibleHeight(0.5);
        zoom.setZoomFactor(6);
        // A 0.5-high window can be stretched at most by 1 / 0.5 = 2 before it fills the axis. So
        // zoom 6 is cut to 2 even though x would allow more, and 0.75 lands on the top, 1.0.
        assertEquals(1.0, zoom.distortY(0.75), 1e-9);

        // a zoom set before the window is re-capped when the window arrives
        zoom = new CartesianFisheyeZoom();
        // The zoom is set while no window exists. The cap must still be applied when the width
        // arrives.
        zoom.setZoomFactor(6);
        zoom.setVisibleWidth(0.5);
        assertEquals(1.0, zoom.distortX(0.75), 1e-9);
    }

    @Test
    void drawObjectsPaintThroughTheCoordinateSystemWithYUpward() {
        // 11 pixels over 0..10 on both axes is one unit per pixel. y is flipped, so y 2 is pixel
        // 10 - 2 = 8.
        LinearCoordinateSystem system = new LinearCoordinateSystem(11, 11, 0, 10, 0, 10);
        assertEquals(8, system.yToPixel(2));
        assertEquals(2.0, system.pixelToY(8), 1e-9);
        DrawObjectList list = new DrawObjectList();
        PolygonDrawObject square = new PolygonDrawObject(new double[] {1, 3, 3, 1}, new double[] {1, 1, 3, 3}, true, false);
        square.setColor(Color.RED);
        list.addDrawObject(square);
        list.setCoordinateSystem(system);
        BufferedImage image = new BufferedImage(11, 11, BufferedImage.TYPE_INT_RGB);
        list.draw(image.getGraphics());
        // Pixel (2,8) is x 2, y 2 inside the square, painted red. Pixel (2,2) is y 8, above the
        // square, and stays opaque black.
        assertEquals(Color.RED.getRGB(), image.getRGB(2, 8));
        assertEquals(0xff000000, image.getRGB(2, 2));

        // a zoom around x = 0.5 pushes x = 3 to the left
        CartesianFisheyeZoom zoom = new CartesianFisheyeZoom();
        zoom.setVisibleWidth(0.2);
        zoom.setZoomFactor(3);
        system.setDistortion(zoom);
        // Pixels are integers, so the round trip through the distortion holds only to within half
        // a unit.
        assertEquals(3.0, system.pixelToX(system.xToPixel(3)), 0.5);
        image = new BufferedImage(11, 11, BufferedImage.TYPE_INT_RGB);
        list.draw(image.getGraphics());
        // With the square's right side moved left, this pixel at x 3, y 2 must stay unpainted
        // black.
        assertEquals(0xff000000, image.getRGB(3, 8));
    }
}
