/*
 * Checks that once a MouseTrackerHost is installed on a component, a mouse event dispatched to
 * that component is kept as the tracker's last event, as the same object.
 */
package app.table;

import static org.junit.Assert.assertSame;

import java.awt.event.MouseEvent;
import javax.swing.JPanel;
import org.junit.Test;

public class MouseTrackerTest {
   
   @Test
   public void tracksLastEventOfComponent() {
      JPanel panel = new JPanel();
      MouseTrackerHost host = new MouseTrackerHost();
      host.install(panel);
      MouseEvent e = new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, 3, 4, 1, false);
      panel.dispatchEvent(e);
      assertSame(e, host.tracker.lastEvent);
   }
   
}
