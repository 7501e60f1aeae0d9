/*
 * Loads the raw resource multi line by line into memory and answers lookups on it, treating each
 * line as comma-separated words whose first field is the base word. Lookups scan lines in order
 * and leave their last split line in the shared words field, which matchWord then checks, so
 * matchWord depends on which method ran before it. score weighs the letters of a line's base word
 * by how common they are across that line, then sums the weights over the words a player made.
 */
package com.games.eightletter;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

@SuppressLint("DefaultLocale")
public class ReadCsv {

	InputStream isCsv;
	String line, words[];

	ArrayList<String> lines;

	Context context;

	// Constructor here

	public ReadCsv(Context context) {
		super();
		this.context = context;
		// Exceptions are printed and swallowed, so the object is built even if the file could not
		// be read.
		try {
			ReadFile();
		} catch (Exception e) {
			
			System.out.println("Hello Exception:- " + e.toString());
		}

	}

	public ArrayList<String> ReadFile() {
		isCsv = context.getResources().openRawResource(R.raw.multi);

		BufferedReader reader = new BufferedReader(new InputStreamReader(isCsv));
		lines = new ArrayList<String>();
		// Try-with-resources closes the reader, and the raw stream beneath it, even when readLine
		// throws.
		try (reader) {

			String line;
			while ((line = reader.readLine()) != null) {
				
				lines.add(line);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines;
	}

	public int randomGen() {
		// Returns 0 to 130, matching the 131 lines that getWordCount reads.
		return new Random().nextInt(131);

	}

	public String shuffleChar() {
		String word;
		line = lines.get(randomGen());
		words = line.split(",");
		word = words[0];
		System.out.println("Hello Random " + word);
		List<Character> characters = new ArrayList<Character>();
		for (char c : word.toCharArray()) {
			characters.add(c);
		}
		StringBuilder output = new StringBuilder(word.length());
		// Removing a random remaining letter each round yields a random order of the same letters;
		// for example, "abc" may become "cab".
		while (characters.size() != 0) {
			int randPicker = (int) (Math.random() * characters.size());
			output.append(characters.remove(randPicker));
		}
		return output.toString();
	}

	public String matchWord1(String word, String word1) {
		String matchWord = null;

		for (int i = 0; i < lines.size(); i++) {
			words = lines.get(i).split(",");
			List<String> lstWord = Arrays.asList(words);
			// The lowercased word1 is compared against every field of every line; a hit returns
			// word1 in its original case, otherwise null.
			if (lstWord.contains(word1.toLowerCase())) {
				matchWord = word1;
			}
		}
		return matchWord;
	}

	public int getWordCountOfLine(String word) {
		for (int i = 0; i < lines.size(); i++) {
			words = lines.get(i).split(",");
			words = rmvNullFromArray(words);
			// Substring match on the first field; if no line matches, the loop ends holding the
			// last line, and that line's count is returned.
			if (words[0].contains(word)) {
				break;
			}

		}
		return words.length;

	}

	public String[] getWordsOfLine(String word) {
		for (int i = 0; i < lines.size(); i++) {
			words = lines.get(i).split(",");
			words = rmvNullFromArray(words);
			if (words[0].contains(word)) {
				break;
			}
		}
		return words;

	}

	public int getWordIndexInCsv(String word) {
		int index = 0;
		for (int i = 0; i < lines.size(); i++) {
			words = lines.get(i).split(",");
			words = rmvNullFromArray(words);
			index = i;
			// If nothing matches, index ends as the last line's index, and it is 0 when there are
			// no lines.
			if (words[0].contains(word)) {
				break;
			}
		}
		return index;
	}

	public int getWordCount() {
		String[] words = null;
		int wordCount = 0;
		// Needs at least 131 lines; each line adds its count of non-empty fields, so "cat,,act,"
		// adds 2.
		for (int i = 0; i < 131; i++)
		{
			words = lines.get(i).split(",");
			List<String> list = new ArrayList<String>();
			for (String s : words) {
				if (s != null && s.length() > 0) {
					list.add(s);
				}
			}
			words = list.toArray(new String[list.size()]);
			wordCount = wordCount + words.length;

		}
		return wordCount;

	}

	public String matchWord(String word) {
		String matchWord = null;
		// Checks the words array left by the last shuffleChar, matchWord1 or line lookup.
		List<String> lstWord = Arrays.asList(words);
		if (lstWord.contains(word.toLowerCase())) {
			matchWord = word;
		}
		return matchWord;
	}

	/**
	 * Sorts the first n slots of array in descending order and moves strArray's letters in step;
	 * equal values are never swapped, so ties keep their order.
	 */
	public static void bubble_srt(int array[], char[] strArray, int n) {

		for (int i = 0; i < n; i++) {
			for (int j = 1; j < (n - i); j++) {

				if (array[j - 1] < array[j]) {
					// swap the elements!
					int temp = array[j - 1];
					char chTemp = strArray[j - 1];
					array[j - 1] = array[j];
					array[j] = temp;
					strArray[j - 1] = strArray[j];
					strArray[j] = chTemp;
				}
			}
		}

	}

	public String[] rmvNullFromArray(String[] words) {
		List<String> list = new ArrayList<String>();
		for (String s : words) {
			if (s != null && s.length() > 0) {
				list.add(s);
			}
		}
		return list.toArray(new String[list.size()]);
	}

	public String arrToString(String[] string) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < string.length; i++) {
			sb.append(string[i]);
		}
		return sb.toString();
	}

	public int[]charCount(String word , String line){
		// Fixed at 8 slots, so word may have at most 8 characters; unused slots stay 0.
		int []charAppear = new int[8];
		for (int j = 0; j < word.length(); j++) {

			char s = word.charAt(j);
			int count = 0;
			for (int k = 0; k < line.length(); k++) {
				char s1 = line.charAt(k);
				if (s == s1) {
					count++;
				}
			}
			charAppear[j] = count;
		}
		return charAppear;
		
	}
	public String rmvDublicate(String str) {
		char[] chars = str.toCharArray();
		Set<Character> charSet = new LinkedHashSet<Character>();
		for (char c : chars) {
			charSet.add(c);
		}
		StringBuilder sb = new StringBuilder();
		for (Character character : charSet) {
			sb.append(character);
		}
		String strLine = sb.toString();
		System.out.println(" Hello removed.. " + str);
		return strLine;
	}

	/**
	 * Example: the base word's letters "ab" occur 3 and 1 times in the line, so the sorted order
	 * is a then b, with weights 2 and 3. The made words "ab,b" contain a once and b twice, giving
	 * 2*1 + 3*2 = 8.
	 */
	public int score(int index, String wordMade) {
		String[] strings = lines.get(index).split(",");
		String[] stringWordMade = wordMade.split(",");
		String word = strings[0].toLowerCase();
		String strLine = arrToString(rmvNullFromArray(strings));
		String strWordMade = arrToString1(stringWordMade);
		String strChar = rmvDublicate(word.toLowerCase());
		int[] charCountInLine = charCount(strChar, strLine.toLowerCase());
		char chArrNew[] = strChar.toCharArray();
		char chArr[] = strChar.toCharArray();
		int[] charCountInWorMade = charCount(strChar.toLowerCase(), strWordMade.toLowerCase());
		bubble_srt(charCountInLine, chArr, charCountInLine.length);
		int score = 0;
		int count = 0;
		try {
			for (int i = 0; i < chArr.length; i++) {

				char s = chArr[i];

				for (int j = 0; j < chArrNew.length; j++) {
					char s1 = chArrNew[j];
					if (s == s1) {
						// The weight is the sorted position plus 2, so the most common letter
						// counts 2 and rarer letters count more.
						count = (i + 2);
						score = score + (count * charCountInWorMade[j]);
					}

				}
			}
		} catch (Exception e) {
			System.out.println("Hello.. Excc...." + e.toString());
		}

		return score;
	}

	public String arrToString1(String[] string) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < string.length; i++) {
			sb.append(string[i]);
		}
		return sb.toString();
	}

}
