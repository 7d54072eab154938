/*
 * Checks the motion diagram and the graphs against the values of the fall, and that each panel
 * fits its scale to its content. paint draws a panel once into an off-screen image before its
 * pixel conversions are read.
 */
package EP.EP_chapter02.freefall_v1_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class PlottingTest extends ProgramTest {
  private static void paint(PlottingPanel2D panel) {
    panel.paint(new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB).createGraphics());
  }

  /**
   * 200 steps of 0.01 s reach t = 2 s, where y = 20 - 5t^2 reaches the ground. One image every 0.2
   * s gives 11 images, for k = 0 to 10, at y = 20 - 5(0.2k)^2 = 20 - 0.2k^2. Bounds reach 0.25
   * beyond the centres, so the whole set runs from -0.25 to 20.25.
   */
  @Test
  void theMotionDiagramLeavesAnImageEvery02Seconds() throws Exception {
    start();
    onEdt(() -> {
      for (int i = 0; i < 200; i++) view.stepforward.doClick(0);
      assertEquals(11, model.index);
      for (int k = 0; k <= 10; k++) assertEquals(20 - 0.2 * k * k, model.motiony[k], 1e-9);
      assertEquals(0.0, model.motiony[199]);
      assertArrayEquals(new double[] {-0.25, 0.25, -0.25, 20.25}, view.particleSet.getBounds(), 1e-9);
      assertArrayEquals(new double[] {-0.25, 0.25, -0.25, 0.25}, view.particle.getBounds(), 1e-9);
      assertArrayEquals(new double[] {-2.0, 2.0, -0.5, 0.0}, view.ground.getBounds(), 1e-9);
    });
  }

  /**
   * After 10 steps t = 0.1, so y falls from 20 to 20 - 5(0.1)^2 = 19.95, v falls from 0 to -1, and
   * a stays at -10. Restart leaves only the point (0, 20), and resetTraces leaves the velocity
   * trace empty, so its bounds are null.
   */
  @Test
  void theGraphsTraceYVAndAAgainstTimeUntilReStart() throws Exception {
    start();
    onEdt(() -> {
      for (int i = 0; i < 10; i++) view.stepforward.doClick(0);
      assertArrayEquals(new double[] {0.0, 0.1, 19.95, 20.0}, view.yplot.getBounds(), 1e-9);
      assertArrayEquals(new double[] {0.0, 0.1, -1.0, 0.0}, view.vplot.getBounds(), 1e-9);
      assertArrayEquals(new double[] {0.0, 0.1, -10.0, -10.0}, view.aplot.getBounds(), 1e-9);
      view.restart.doClick(0);
      simulation.pause();
      assertArrayEquals(new double[] {0.0, 0.0, 20.0, 20.0}, view.yplot.getBounds());
      view.resetTraces();
      assertNull(view.vplot.getBounds());
    });
  }

  /**
   * The diagram must use the same pixels per unit on both axes and fit -0.5 to 20.25 into more
   * than 80% of its height less 70 pixels. The position graph must fit t from 0 to 0.1 and y from
   * 19.95 to 20 in the same way.
   */
  @Test
  void plotsScaleToTheirContentAndSquareKeepsOneScale() throws Exception {
    start();
    onEdt(() -> {
      paint(view.motion_diagram);
      PlottingPanel2D diagram = view.motion_diagram;
      assertEquals(diagram.toPixelX(1) - diagram.toPixelX(0), diagram.toPixelY(0) - diagram.toPixelY(1), 1e-9);
      assertTrue(diagram.toPixelY(20.25) > 0 && diagram.toPixelY(-0.5) < diagram.getHeight());
      assertTrue(diagram.toPixelY(-0.5) - diagram.toPixelY(20.25) > 0.8 * diagram.getHeight() - 70);
      for (int i = 0; i < 10; i++) view.stepforward.doClick(0);
      PlottingPanel2D position = view.positiongraph;
      paint(position);
      assertTrue(position.toPixelX(0) > 0 && position.toPixelX(0.1) < position.getWidth());
      assertTrue(position.toPixelY(19.95) - position.toPixelY(20) > 0.8 * position.getHeight() - 70);
    });
  }
}
