package com.minenia.ninety;

/**
 * One tile of a grid: id is the address that a click hands on, nome the name shown under the
 * image, imagem the image's address.
 */
public class Quadro {
    private final String id;
    private final String nome;
    private final String imagem;

    public Quadro(String id, String nome, String imagem) {
        this.id = id;
        this.nome = nome;
        this.imagem = imagem;
    }

    public String getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public String getImagem() {
        return imagem;
    }
}
