package com.lanvovo.questionbank.question.dto;

/**
 * One row of a count list: the id and name of a subject, topic or level and its count.
 */
public class ListCounterDTO {
	private int id;
	private String name;
	private int count;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
