/*
 * A QuestionRound over the given beer list that adds no behavior of its own.
 */
package com.ralraria.beergame.quiz;

import java.util.List;

public class BeerRound extends QuestionRound {

    public BeerRound(List beerItems) {
        super(beerItems);
    }

}
