// Stand-in for the app's back end: /idiom/* (idiom puzzles from data/idioms.tsv, answers, extra rewards).
package stub.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Puzzles are two idioms crossing on a hidden character; the answer is that character. */
final class IdiomApi {

    private final Gold gold;
    private final List<Puzzle> puzzles = new ArrayList<>();

    IdiomApi(Gold gold, Path dataDir) throws IOException {
        this.gold = gold;
        for (String line : Files.readAllLines(dataDir.resolve("idioms.tsv"), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                puzzles.add(new Puzzle(line.split("\t")));
            }
        }
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/idiom/getIdiomDetail", this::puzzleByNumber);
        routes.put("/idiom/idiomGuessDetail", call -> detail(puzzles.get(call.user().idiomCursor % puzzles.size())));
        routes.put("/idiom/submitAnswer", this::answer);
        routes.put("/idiom/idiomExtraRewardStatus", this::extraStatus);
        routes.put("/idiom/receiveExtraRewardNumber", call -> claimExtra(call.user(), call.intParam("number")));
        routes.put("/idiom/receiveExtraRewardPoint", this::claimFirstExtra);
    }

    /** number is the app's running puzzle count; without it the user's next puzzle. */
    private Object puzzleByNumber(Call call) {
        User user = call.user();
        int index = call.param("number").isEmpty() ? user.idiomCursor : Math.abs(call.intParam("number") - 1);
        return detail(puzzles.get(index % puzzles.size()));
    }

    /** The IdiomGuessDetail, with the options in a new order each time. */
    private Map<String, Object> detail(Puzzle puzzle) {
        List<String> options = new ArrayList<>(puzzle.options);
        Collections.shuffle(options, gold.random);
        return Protocol.obj(
                "id", puzzle.id,
                "idiomOne", puzzle.idiomOne,
                "idiomTwo", puzzle.idiomTwo,
                "idiomOneAnswerPosition", puzzle.positionOne,
                "idiomTwoAnswerPosition", puzzle.positionTwo,
                "option", options);
    }

    /** A limited number of answers a day; a right one pays and may be doubled. */
    private Object answer(Call call) {
        User user = call.user();
        Puzzle puzzle = null;
        for (Puzzle candidate : puzzles) {
            if (String.valueOf(candidate.id).equals(call.param("idiomGuessId"))) {
                puzzle = candidate;
            }
        }
        if (puzzle == null) {
            throw ApiError.bad("题目不存在");
        }
        User.Day day = gold.day(user);
        if (day.idiomAnswers >= Rules.IDIOM_DAILY_LIMIT) {
            throw ApiError.bad("每日答题上限" + Rules.IDIOM_DAILY_LIMIT + "题，请0点后继续答题");
        }
        day.idiomAnswers++;
        user.idiomCursor++;
        boolean right = puzzle.answer().equals(call.param("answer"));
        if (right) {
            day.idiomCorrect++;
        }
        return Protocol.obj(
                "success", right ? 1 : 0,
                "pointInfo", right ? gold.grant(user, Rules.IDIOM_POINT, Gold.REWARD) : gold.balance(user),
                "idiomOneDesc", puzzle.descOne,
                "idiomOneSource", puzzle.sourceOne,
                "idiomTwoDesc", puzzle.descTwo,
                "idiomTwoSource", puzzle.sourceTwo);
    }

    /** One character per extra reward tier, "1" once claimed today. */
    private Object extraStatus(Call call) {
        StringBuilder status = new StringBuilder();
        for (boolean claimed : gold.day(call.user()).idiomExtraClaimed) {
            status.append(claimed ? '1' : '0');
        }
        return Protocol.obj("idiomExtraRewardStatus", status.toString());
    }

    /** Tier number (from 0) pays once today's right answers reach its cumulative threshold. */
    private Object claimExtra(User user, int number) {
        if (number < 0 || number >= Rules.IDIOM_EXTRA_STEPS.length) {
            throw ApiError.bad("奖励不存在");
        }
        User.Day day = gold.day(user);
        if (day.idiomExtraClaimed[number]) {
            throw ApiError.bad("奖励已领取");
        }
        int needed = Arrays.stream(Rules.IDIOM_EXTRA_STEPS, 0, number + 1).sum();
        if (day.idiomCorrect < needed) {
            throw ApiError.bad("再答对" + (needed - day.idiomCorrect) + "题领取奖励");
        }
        day.idiomExtraClaimed[number] = true;
        return gold.grant(user, Rules.IDIOM_EXTRA_POINTS[number], null);
    }

    /** The lowest tier reached and not yet claimed. */
    private Object claimFirstExtra(Call call) {
        User user = call.user();
        User.Day day = gold.day(user);
        int needed = 0;
        for (int i = 0; i < Rules.IDIOM_EXTRA_STEPS.length; i++) {
            needed += Rules.IDIOM_EXTRA_STEPS[i];
            if (!day.idiomExtraClaimed[i] && day.idiomCorrect >= needed) {
                return claimExtra(user, i);
            }
        }
        throw ApiError.bad("暂无可领取的额外奖励");
    }

    /** One line of idioms.tsv. */
    private static final class Puzzle {
        final int id;
        final String idiomOne;
        final int positionOne;
        final String idiomTwo;
        final int positionTwo;
        final List<String> options;
        final String descOne;
        final String sourceOne;
        final String descTwo;
        final String sourceTwo;

        Puzzle(String[] fields) {
            id = Integer.parseInt(fields[0]);
            idiomOne = fields[1];
            positionOne = Integer.parseInt(fields[2]);
            idiomTwo = fields[3];
            positionTwo = Integer.parseInt(fields[4]);
            options = List.of(fields[5].split(","));
            descOne = fields[6];
            sourceOne = fields[7];
            descTwo = fields[8];
            sourceTwo = fields[9];
        }

        String answer() {
            return String.valueOf(idiomOne.charAt(positionOne));
        }
    }
}
