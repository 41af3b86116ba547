/*
 * Checks how PieSequence expands a sequence string into zero-based trial positions, how PieOrder
 * labels each position with its block letter, and the CSV and .dat files PieTestResults writes.
 */
package ObveLor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PieSequenceTest {

	@Test
	void fixedBlocksRepeatTheSequenceCountedFromZero() {
		// Two S blocks with 2 repeats give four copies of 3,1,2, each lowered by one to 2,0,1.
		// getSLength is the length of the given sequence.
		PieSequence s = new PieSequence("3,1,2", "SS", 2, 4);
		assertEquals(3, s.getSLength());
		assertEquals(List.of("2", "0", "1", "2", "0", "1", "2", "0", "1", "2", "0", "1"), s);
		assertEquals(List.of("S", "S", "S", "S", "S", "S", "R", "R", "R", "R", "R", "R"), new PieOrder("SR", 6));
	}

	@Test
	void randomBlocksNeverRepeatASegmentInARowNorAtTheirJoins() {
		for (String order : new String[] { "SRRS", "RRS", "R" }) {
			for (int n = 0; n < 200; n++) {
				// Each letter yields 2 repeats of a two-piece sequence, 4 entries. Random blocks
				// must have no equal neighbours, also across block joins, while S blocks always
				// alternate 0 and 1.
				PieSequence s = new PieSequence("1,2", order, 2, 3);
				assertEquals(order.length() * 4, s.size());
				for (int i = 1; i < s.size(); i++)
					assertNotEquals(s.get(i - 1), s.get(i), order + " " + s);
				for (int i = 0; i < s.size(); i++)
					if (order.charAt(i / 4) == 'S')
						assertEquals(Integer.toString(i % 2), s.get(i), order + " " + s);
			}
		}
	}

	@Test
	void resultsHoldOneRowPerTrialAndMarkTheMissedOnes(@TempDir Path dir) throws Exception {
		PieTestResults r = new PieTestResults();
		r.setMetaData("Alter: 20\n");
		for (int i = 0; i < 2; i++) {
			r.increaseIndex();
			r.addType(i == 0 ? "S" : "R");
			r.addXHighlight(i);
			r.addYHighlight(-i);
			if (i == 0)
				r.addError();
			r.addXClick(10 + i);
			r.addYClick(20 + i);
			r.addTime(300 + i);
		}
		// The uppercase .CSV is replaced: the files appear as lauf.csv and lauf.dat.
		r.writeFiles(dir.resolve("lauf.CSV").toString());

		assertEquals(List.of("Highlight X-Pos;Highlight Y-Pos;Click X-Pos;Click Y-Pos;Time;Target;Type",
			"0;0;10;20;300;missed;S", "1;-1;11;21;301;OK;R"), Files.readAllLines(dir.resolve("lauf.csv")));
		assertEquals("Alter: 20\n", Files.readString(dir.resolve("lauf.dat")));
	}
}
