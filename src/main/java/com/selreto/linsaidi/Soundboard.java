/*
 * Holds the ordered list of Clip entries for one tab, built once in the constructor from a tab
 * index. Index 0 adds forty titled clips, each tied in order to a raw audio resource from d00 to
 * d39. Any other index leaves the list empty. ClipAdapter reads the list by position through
 * getSize and get.
 */
package com.selreto.linsaidi;

import java.util.ArrayList;
import java.util.List;

public class Soundboard {
	
	protected List<Clip> m_samples;
	/**
	 * The switch has only case 0, so Soundboard(1), which is built for the second tab, has size 0
	 * and its grid shows nothing.
	 */
	public Soundboard(int index) {
		// A new list is created per instance, so each tab's Soundboard has its own clips.
		m_samples = new ArrayList<Clip>();
		switch(index) {
		
		/*
		 * add audio samples for the first tab
		 */
		case 0:{

			// List order is display order: the first clip added fills grid position 0, and the
			// clip using d39 is last at position 39. The titles are written as Unicode escapes and
			// are used as is for button text and ringtone file names.
			addClip(new Clip("\u0644\u0628\u064a\u0643 \u0631\u0633\u0648\u0644 \u0627\u0644\u0644\u0647", R.raw.d00));
			addClip(new Clip("\u0635\u0627\u064a\u0645\u064a\u0646", R.raw.d01)); 
			
		addClip(new Clip("\u062a\u0643\u0628\u064a\u0631\u0627\u062a \u0627\u0644\u062d\u062c", R.raw.d02)); 

		addClip(new Clip("\u0623\u062d\u0644\u0649 \u062e\u0628\u0631\u064a\u0629 (\u0628\u062f\u0648\u0646 \u0625\u064a\u0642\u0627\u0639)", R.raw.d03)); 


		addClip(new Clip("\u0623\u062d\u0644\u0649 \u0647\u062f\u064a\u0629 (\u0628\u062f\u0648\u0646 \u0625\u064a\u0642\u0627\u0639)", R.raw.d04)); 


			addClip(new Clip("\u0627\u062e\u062a\u064a \u0645\u0627\u064a\u0627 \u062d\u064a\u0627\u062a\u064a", R.raw.d05)); 

		addClip(new Clip("\u0627\u0644\u0628\u064a\u0648\u062a \u0623\u0633\u0631\u0627\u0631 (\u0628\u062f\u0648\u0646 \u0625\u064a\u0642\u0627\u0639)", R.raw.d06));
			addClip(new Clip("\u0627\u0644\u0628\u064a\u0648\u062a \u0623\u0633\u0631\u0627\u0631", R.raw.d07));
		addClip(new Clip("\u0627\u0644\u0633\u0639\u0648\u062f\u064a\u0629", R.raw.d08)); 
		
		addClip(new Clip("\u0627\u0644\u0633\u0644\u0637\u0646\u0629 ", R.raw.d09)); 
		
		addClip(new Clip("\u0625\u0645\u0627\u0631\u0627\u062a\u064a", R.raw.d10)); 

        addClip(new Clip("\u0628\u0627\u0642\u0629 \u0648\u0631\u062f", R.raw.d11));
		
		addClip(new Clip(" \u0628\u0646\u062d\u0628 \u0627\u0644\u062d\u064a\u0627\u0629 ", R.raw.d12)); 
		 
		addClip(new Clip("\u062c\u062f\u0648 \u0648 \u062a\u064a\u062a\u0627", R.raw.d13));
		addClip(new Clip("\u062c\u062f\u0648 \u0648\u062a\u064a\u062a\u0627 (\u0628\u062f\u0648\u0646 \u0625\u064a\u0642\u0627\u0639)", R.raw.d14)); 
		addClip(new Clip("\u062d\u0643\u0627\u064a\u0627\u062a", R.raw.d15)); 
		addClip(new Clip("\u062d\u064a\u0627\u0629 \u0627\u0644\u0637\u0641\u0648\u0644\u0629 ", R.raw.d16)); 
	
		addClip(new Clip("\u062e\u0644\u064a\u0643 \u0623\u062f\u0647\u0627 ", R.raw.d17));

        addClip(new Clip("\u062f\u0641\u062a\u0631\u064a", R.raw.d18)); 

		addClip(new Clip("\u0631\u0646 \u0627\u0644\u062c\u0631\u0633", R.raw.d19));
		addClip(new Clip("\u0637\u0642 \u0637\u0642", R.raw.d20));

		addClip(new Clip(" \u0639 \u0627\u0644\u062f\u0631\u0628 \u0645\u0634\u064a\u0646\u0627", R.raw.d21)); 
		addClip(new Clip(" \u0639\u0627\u0644\u0646\u0648\u0631", R.raw.d22)); 
		addClip(new Clip("\u0639\u0633\u0644 \u0639\u0633\u0644", R.raw.d23)); 
		addClip(new Clip("\u0639\u0646\u0627 \u062f\u0627\u0631 \u062c\u062f\u064a\u062f\u0629", R.raw.d24)); 

 
		addClip(new Clip("\u0642\u0627\u0644\u0648\u0627 \u0635\u063a\u064a\u0631\u0629", R.raw.d25)); 
		addClip(new Clip("\u0642\u0645\u0631 \u0642\u0645\u0631 ", R.raw.d26)); 


		addClip(new Clip("\u0642\u0645\u0631\u0629 ", R.raw.d27)); 
		addClip(new Clip("\u0643\u062a\u064a\u0631 \u0628\u062d\u0628\u0643\u0645", R.raw.d28));

		addClip(new Clip(" \u0643\u0646 \u0628\u0644\u0633\u0645\u0627", R.raw.d29)); 

		addClip(new Clip("\u0644\u064a\u0634 \u0627\u062d\u0646\u0627 \u0628\u0646\u0635\u0648\u0645", R.raw.d30)); 

		 addClip(new Clip("\u0645\u062f\u0631\u0633\u0629 \u0644\u064a\u0646", R.raw.d31)); 
	
		addClip(new Clip("\u0645\u062f\u0631\u0633\u062a\u064a", R.raw.d32)); 
		
		addClip(new Clip("\u0645\u0634 \u0644\u064a\u0646", R.raw.d33));
		addClip(new Clip("\u0645\u0648\u0637\u0646\u064a", R.raw.d34));


		addClip(new Clip("\u0646\u0646\u064a \u0646\u0646\u064a ", R.raw.d35)); 
		

		addClip(new Clip("\u0647\u0648\u0649 \u0627\u0644\u064a\u0645\u0646 ", R.raw.d36)); 
		addClip(new Clip("\u0647\u064a\u0644\u0627 \u064a\u0627 \u0643\u0648\u064a\u062a", R.raw.d37));

		addClip(new Clip("\u064a\u0627 \u062d\u0628\u0649 \u0644\u0636\u062d\u0643\u0627\u062a\u0643", R.raw.d38));

		addClip(new Clip(" \u064a\u0644\u0627 \u0641\u064a\u0642\u0648\u0627", R.raw.d39));

			break;
		}}}
	
	/**
	 * Returns the live list itself, so any change a caller makes to it also shows up in this
	 * soundboard.
	 */
	public List<Clip> getClips() {
		return m_samples;
	}	
	
	/*
	 * add a new audio sample
	 */
	public void addClip(Clip c) {
		// Appends to the end of the list; duplicates are allowed, and a null clip would also be
		// stored.
		m_samples.add(c);
	}

	public int getSize() {
		return m_samples.size();
	}

	/**
	 * Throws IndexOutOfBoundsException for an index below 0 or at least getSize;
	 * ClipAdapter.getView catches that case.
	 */
	public Clip get(int index) {

		return m_samples.get(index);
	}
	
}
