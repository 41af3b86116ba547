/*
 * Builds the full list of button indices for one test run, stored as strings in this list. The
 * constructor walks the order string; for each character it appends blocks copies of either the
 * fixed sequence or a freshly drawn random sequence. random draws each index so that no two
 * neighbours are equal and the joins to the surrounding blocks do not repeat a button.
 */
package ObveLor;

import java.util.ArrayList;
import java.util.Random;
import java.util.StringTokenizer;

/************************************************************************************************
 * Gibt eine Sequenz zurueck die in einem Test benutzt wird. Sequenzzahlen werden dekrementiert *
 *************************************************************************************************/
public class PieSequence extends ArrayList {
  /**
   * Number of entries in one sequence, used by other classes to size one block.
   */
  int sLength;
  Random rand = new Random();

  /*******************************************************************
   * Konstruktor: Initialisiert ID's , Sequenzlaenge und Reihenfolge *
   ********************************************************************/
  public PieSequence(String sequenceString, String order, int blocks, int pies) {
    int lastId, firstId, orderLength;
    ArrayList seq1 = new ArrayList();
    StringTokenizer st = new StringTokenizer(sequenceString, ",");

    // Initialisiere Array mit Buttons-IDs von sequenceString
    while (st.hasMoreTokens()) {
      // Converts the 1-based IDs to 0-based indices, e.g. "1,2,3" becomes "0","1","2"; a
      // non-numeric token throws NumberFormatException.
      seq1.add(Integer.toString(Integer.parseInt(st.nextToken()) - 1));
    }
    sLength = seq1.size(); //zum uebertragen auf andere Klassen
    orderLength = order.length();
    lastId = -2;
    // An empty sequence string throws here, because seq1 has no first element.
    firstId = Integer.parseInt(seq1.get(0).toString());
    // -> Folgende Schleife generiert Sequenzen fuer den Test
    for (int i = 0; i < orderLength; i++) {
      // Any character other than 'R' is treated as a fixed block.
      if (order.charAt(i) == 'R') { // Wenn zufällig
        // Wiederhole je blocks-Mal
        for (int k = 0; k < blocks; k++) {
          // While the list is still empty lastId keeps -2, which matches no button index.
          if (size() == 0) {
            // Bleibt leer (-2 = keine Zahl)
          } else {
            // Letztes Objekt wird erneut gepraegt falls direkt in Folge wieder random
            lastId = Integer.parseInt(get(size() - 1).toString());
          }
          // Example: "1,2,3", order "MR", blocks 1, pies 3: M appends 0,1,2; then R reads lastId 2
          // and, being last, calls random(3,3,2,-2), so its first element is not 2. If the next
          // character is not 'R', the block also must not end on firstId, the start of the
          // following fixed block.
          if (i == orderLength - 1) { // Wenn es sich um die letzte loop-Iteration handelt
            // beachte nur lastId
            // Erzeuge Sequenz, uebergib lastId und -2, da firstId
            // nicht ausgeschlossen werden muss
            addAll(random(sLength, pies, lastId, -2));
          } else {
            // Wenn naechste Iteration random ist
            if (order.charAt(i + 1) == 'R') {
              // Keine Ausnahme fuer das letzte Element noetig
              addAll(random(sLength, pies, lastId, -2));
              // Sonst uebergib letzte und erste ID
            } else
              addAll(random(sLength, pies, lastId, firstId));
          }
        }
      } else {//Wenn monoton
        // Wiederhole je blocks-Mal
        for (int k = 0; k < blocks; k++) {
          addAll(seq1); //Fuege unveraenderte Sequenz hinzu
        }
      }
    }//end for
  }

  /**
   * Needs enough pies to meet all exclusions: pieCount 0 divides by zero, and pieCount 1 with
   * count 2 redraws forever.
   */
  public ArrayList random(int count, int pieCount, int prev, int first) {
    int old_r = -1;
    int new_r = -1;
    ArrayList randomArray = new ArrayList();

    //Zufaellige Sequenz folgender Eigenschaften erzeugen:
    // zufaellig -> jedes Element innerhalb [0, (n-1)]
    // erstes Element != prev, letztes Element != first, direkt folgende
    // Elemente nicht gleich
    for (int i = 0; i < count; i++) {
      // Since new_r then equals old_r, the while loop always draws at least once for each element.
      old_r = new_r;
      // Neuer Index
      while (new_r == old_r || // keine Wiederholung
              (i == 0 && new_r == prev) || // fuer erstes Objekt
              (i == count - 1 && new_r == first)) // fuer letztes Objekt
      {
        new_r = Math.abs(rand.nextInt()) % pieCount; // Gleichverteilung
        // innerhalb
        // [0, (n-1)]
      }
      randomArray.add(Integer.toString(new_r));
    }
    return randomArray;
  }

  /***********************************************
   * Get und Set Methoden                        *
   ***********************************************/
  public int getSLength() {
    return sLength;
  }
}
