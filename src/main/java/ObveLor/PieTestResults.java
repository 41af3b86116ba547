/*
 * Gathers per-trial measurements of a pie test in parallel lists and writes them as a
 * semicolon-separated .csv file plus a .dat file holding the metadata text. Each trial starts with
 * increaseIndex, which advances index and presets that trial's error entry to "OK". The add
 * methods then store values at that index, and addError marks the current trial "missed".
 */
package ObveLor;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class PieTestResults {
 ArrayList xHighlight = new ArrayList();
 ArrayList yHighlight = new ArrayList();
 ArrayList xClick = new ArrayList();
 ArrayList yClick = new ArrayList();
 ArrayList time = new ArrayList();
 ArrayList error = new ArrayList();
 ArrayList type = new ArrayList();

 /**
  * -1 means no trial yet; in that case writeFiles writes only the header line.
  */
 int index = -1;
 String metaData = "";

 public void increaseIndex() {
 index++;
 // Adding at index appends, as long as each list grows by exactly one entry per trial.
 error.add(index,"OK");
 }

 public void addXHighlight(int x) {
 xHighlight.add(index, Integer.toString(x));
 }

 public void addYHighlight(int y) {
 yHighlight.add(index, Integer.toString(y));
 }

 public void addXClick(int x) {
 xClick.add(index, Integer.toString(x));
 }

 public void addYClick(int y) {
 yClick.add(index, Integer.toString(y));
 }

 public void addTime(long t) {
 time.add(index, Long.toString(t));
 }

 public void addError() {
 // Needs a prior increaseIndex; with index -1, set throws.
 error.set(index, "missed");
 }
 public void addType(String t) {
 type.add(index, t);
 }

 public void setMetaData(String md) {
 this.metaData = md;
 }
 public boolean writeFiles(String file) {
 String filename = "";
 //Remove .csv extension; split keeps the empty parts, so "./" and "../" stay in the path
 for (String tmpToken : file.split("\\.")) {
 if(!tmpToken.toUpperCase().equals("CSV"))
 filename += tmpToken + ".";
 }

 try (BufferedWriter bw = new BufferedWriter(new FileWriter(filename + "csv"))) {
 bw.write("Highlight X-Pos;Highlight Y-Pos;Click X-Pos;Click Y-Pos;Time;Target;Type\n");

 // Rows 0..index are written, so every list must hold an entry for each trial, or get throws.
 for (int i = 0; i <= index; i++) {
 bw.write(xHighlight.get(i) + ";" + yHighlight.get(i) + ";" + xClick.get(i) + ";" + yClick.get(i) + ";" + time.get(i) + ";" + error.get(i) + ";" + type.get(i) + "\n");
 }
 bw.flush();
 try (BufferedWriter bw2 = new BufferedWriter(new FileWriter(filename + "dat"))) {
 bw2.write(this.metaData);
 bw2.flush();
 }
 // Only a complete write counts as saved; on failure the caller keeps the results unsaved.
 return true;
 } catch (IOException e) {
 e.printStackTrace();
 }
 return false;
 }
}
