/*
 * Holds, position by position in step with PieSequence, the kind of block each trial belongs to:
 * for every letter of the order string it adds that letter once per entry the letter adds to
 * PieSequence. PieTest writes these entries into the Type column of the results.
 */
package ObveLor;

import java.util.ArrayList;

/*************************************************************
 * Gibt zu jeder Position der Sequenz den Typ (S oder R) an  *
 *************************************************************/
public class PieOrder extends ArrayList {

  /*******************************************************************
   * Konstruktor: length Eintraege je Buchstabe der Reihenfolge      *
   ********************************************************************/
  public PieOrder(String order, int length) {
    for (int i = 0; i < order.length(); i++) {
      for (int k = 0; k < length; k++) {
        add(Character.toString(order.charAt(i)));
      }
    }
  }
}
