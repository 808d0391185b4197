package com.belnolia.parental;

//Data class represents a single row in the recyclerView
//Each row shows two fields, title and about
class Data {

    /**
     * Fields are set as given, with no null check or copy.
     */
    Data(String title, String about){
        this.title = title;
        this.about = about;
    }

    String title;
    String about;
}
