/*
 * Holds a set of public, mutable configuration fields, with no methods or checks of its own.
 */
package com.minenia.ninety;

public class AppConfig {
    public String packageName;
    public String dashboard;
    public long timestamp;
    public String categoriasSerie;
    public String categoriasMovie;
    public String subgrupos;
    public String nome;
    public String account;
    public String update;

}
