package com.lanvovo.common.util;

import java.util.Random;

/**
 * Random ordering of question ids.
 */
public class RandomUtil {

	private final Random random = new Random();

	/**
	 * Returns a new array with the first count ids in a random order.
	 */
	public int[] getRandomQuestionIds(int[] ids, int count) {
		int[] result = new int[count];
		System.arraycopy(ids, 0, result, 0, count);
		for (int i = count - 1; i > 0; i--) {
			int j = random.nextInt(i + 1);
			int swap = result[i];
			result[i] = result[j];
			result[j] = swap;
		}
		return result;
	}
}
