/*
 * Holds one dictionary or cue-card entry as plain fields with getters and setters. Each
 * constructor fills a different subset and leaves the rest null or 0. DatabaseAccessor picks the
 * constructor by query: card lists use the five-argument form, a single card uses the
 * seven-argument form with its note, and the joined word query uses the four-string form.
 */
package com.demo.recyclerviewwithsearch.model;

public class Dictionary {
    private String id;
    private String word;
    private String word_meaning;
    private String wordValueId;
    private String note;
    /**
     * Rows stored with bookmark=1 are the ones getBookMarkWords returns; updateBookMark writes
     * this column.
     */
    private int bookMark;


    /**
     * Read from the fifth column of a cue card row and written back by updateCompleted.
     */
    private int isCompleted;


    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }


    /**
     * Parameter order differs from field order: bookMark comes before wordValueId and note.
     */
    public Dictionary(String id, String word, String word_meaning, int bookMark,
                      String wordValueId, String note, int isCompleted) {
        this.id = id;
        this.word = word;
        this.word_meaning = word_meaning;
        this.wordValueId = wordValueId;
        this.bookMark = bookMark;
        this.isCompleted = isCompleted;
        this.note = note;
    }

    public Dictionary(String id, String word, String wordValueId) {
        this.id = id;
        this.word = word;
        this.wordValueId = wordValueId;
    }

    public Dictionary(String id, String word, String wordValueId, int bookMark, int isCompleted) {
        this.id = id;
        this.word = word;
        this.wordValueId = wordValueId;
        this.bookMark = bookMark;
        this.isCompleted = isCompleted;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    /**
     * Differs from the four-String constructor only in the last parameter type, so an int argument
     * selects this one and leaves wordValueId null.
     */
    public Dictionary(String id, String word, String word_meaning, int bookMark) {
        this.id = id;
        this.word = word;
        this.word_meaning = word_meaning;
        this.bookMark = bookMark;
    }

    public Dictionary(String id, String word) {
        this.id = id;
        this.word = word;
    }

    public Dictionary() {
    }

    public int getBookMark() {
        return bookMark;
    }

    public void setBookMark(int bookMark) {
        this.bookMark = bookMark;
    }

    public Dictionary(String id, String word, String word_meaning, String wordValueId) {
        this.id = id;
        this.word = word;
        this.word_meaning = word_meaning;
        this.wordValueId = wordValueId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWord_meaning() {
        return word_meaning;
    }

    public void setWord_meaning(String word_meaning) {
        this.word_meaning = word_meaning;
    }

    public String getWordValueId() {
        return wordValueId;
    }

    public void setWordValueId(String wordValueId) {
        this.wordValueId = wordValueId;
    }
}
