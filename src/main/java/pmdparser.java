/*
 * Counts PMD violations in each numbered commit XML report under PMDResult and writes one "commitN
 * count" line per existing report to CommitResult.txt.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;

public class pmdparser {
	public static void main(String[] argv) {
        try {
			String rootDir = System.getProperty("user.dir");
			System.out.println(rootDir);
			// The loop bound is the number of directory entries, so with 3 entries only
			// commit1.xml to commit3.xml are checked.
			int entryCount = new File(rootDir + "/PMDResult").list().length;
			PrintWriter writer = new PrintWriter(rootDir + "/PMDResult/" +"CommitResult.txt", "UTF-8");
			for(int i = 1 ;i <= entryCount; i++){
				File file = new File(rootDir + "/PMDResult/commit" + i + ".xml");
				// Missing numbers are skipped and produce no output line.
				if (file.exists()){
					
					BufferedReader br = new BufferedReader(new FileReader(file));
					int vio_cnt = 0;
					String sCurrentLine;
					// Each closing violation tag counts as one PMD violation
					while ((sCurrentLine = br.readLine()) != null) {
						if(sCurrentLine.contains("</violation>")) vio_cnt++;
					}
					writer.println("commit"+i+" "+vio_cnt);
					br.close();
				}
			}
	        writer.close();
        } catch (Exception e) {
            // A missing PMDResult directory makes list() return null, and the resulting exception
            // ends the run here.
            e.printStackTrace();
        } 
	}
}
