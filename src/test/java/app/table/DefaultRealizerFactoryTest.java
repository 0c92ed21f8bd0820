/*
 * Checks that a DefaultRealizerFactory hands back the same default realizer object on repeated
 * calls.
 */
package app.table;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DefaultRealizerFactoryTest {
   
   @Test
   public void defaultRealizerIsShared() {
      DefaultRealizerFactory factory = new DefaultRealizerFactory();
      assertSame(factory.getDefaultRealizer(), factory.getDefaultRealizer());
   }
   
}
